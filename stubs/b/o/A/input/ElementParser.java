/* Stand-in for the outside library: reads one kind of element. */
package b.o.A.input;

public interface ElementParser {
}
