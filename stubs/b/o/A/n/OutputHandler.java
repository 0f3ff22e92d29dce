/* Stand-in for the outside library: writes the output for a write event. */
package b.o.A.n;

public interface OutputHandler {
  void writeRealizerSerializer(WriteEvent event);
}
