/* Stand-in for the outside library: a table column. */
package b.M.table;

public class Column {
}
