/* Stand-in for the outside library: the generic node realizer. */
package b.M;

public class GenericNodeRealizer {
}
