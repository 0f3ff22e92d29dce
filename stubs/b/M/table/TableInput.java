/* Stand-in for the outside library: reads tables. */
package b.M.table;

public class TableInput {
}
