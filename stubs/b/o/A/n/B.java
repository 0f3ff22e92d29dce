/* Stand-in for the outside library: the data writer type, also its handler key. */
package b.o.A.n;

public class B {
}
