/* Stand-in for the outside library: resolves the types of read elements. */
package b.o.A.input;

public class TypeResolver {
}
