/* Stand-in for the outside library: the data type of a property. */
package b.o.A.n;

public class DataType {
}
