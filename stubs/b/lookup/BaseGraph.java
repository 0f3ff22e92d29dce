/* Stand-in for the outside library: the base type of every graph that is read or written. */
package b.lookup;

public class BaseGraph {
}
