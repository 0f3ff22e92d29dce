/* Stand-in for the outside library: reading failed. */
package b.o.A.input;

public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }
}
