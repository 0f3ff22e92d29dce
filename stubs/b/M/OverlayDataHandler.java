/* Stand-in for the outside library: reads and writes overlay data. */
package b.M;

public class OverlayDataHandler {
}
