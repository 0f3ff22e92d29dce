/* Stand-in for the outside library: writing failed. */
package b.o.A.n;

public class WriteException extends Exception {
  public WriteException(String message) {
    super(message);
  }
}
