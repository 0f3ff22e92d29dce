/* Stand-in for the outside library: reads and writes layer data. */
package b.M;

public class LayerDataHandler {
}
