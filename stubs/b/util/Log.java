/* Stand-in for the outside library: writes info messages to the logger named b.util.Log. */
package b.util;

import java.util.logging.Logger;

public final class Log {
  private static final Logger LOGGER = Logger.getLogger("b.util.Log");

  private Log() {
  }

  public static void info(String message) {
    LOGGER.info(message);
  }
}
