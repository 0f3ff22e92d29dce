/* Stand-in for the outside library: the proxy auto-bounds node type, a key type. */
package b.M.T;

public class a {
}
