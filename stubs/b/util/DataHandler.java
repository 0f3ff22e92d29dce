/* Stand-in for the outside library: turns the text of an element into a value. */
package b.util;

public interface DataHandler {
  Object parse(String text);
}
