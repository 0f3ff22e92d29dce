/* Stand-in for the outside library: a handler key type. */
package b.o.A.l;

public class l {
}
