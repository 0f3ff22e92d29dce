/*
 * Tells whether a point lies on the painted shape of a node.
 */
package app.table;

public interface NodeContainsTest {

    boolean containsShadowPoint(ItemBase node, double x, double y);
}
