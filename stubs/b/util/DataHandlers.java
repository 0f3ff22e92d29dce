/* Stand-in for the outside library: the default DataHandler keeps the trimmed text, null if empty. */
package b.util;

public final class DataHandlers {
  private static final DataHandler DEFAULT = new DataHandler() {
    public Object parse(String text) {
      text = text.trim();
      return text.length() == 0 ? null : text;
    }
  };

  private DataHandlers() {
  }

  public static DataHandler defaultHandler() {
    return DEFAULT;
  }
}
