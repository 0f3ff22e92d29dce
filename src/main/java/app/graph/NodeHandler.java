/*
 * The type of a shared node handler, such as NodeCellPainter.DEFAULT_PAINTER.
 */
package app.graph;

public interface NodeHandler {
}
