/* Stand-in for the outside library: reads and writes view data. */
package b.M;

public class ViewDataHandler {
}
