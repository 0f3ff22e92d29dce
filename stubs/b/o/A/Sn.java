/* Stand-in for the outside library: the proxy handler key type. */
package b.o.A;

public class Sn {
}
