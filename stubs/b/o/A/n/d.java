/* Stand-in for the outside library: the marker handler key type. */
package b.o.A.n;

public class d {
}
