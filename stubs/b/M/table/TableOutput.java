/* Stand-in for the outside library: writes tables. */
package b.M.table;

public class TableOutput {
}
