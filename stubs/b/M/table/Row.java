/* Stand-in for the outside library: a table row. */
package b.M.table;

public class Row {
}
