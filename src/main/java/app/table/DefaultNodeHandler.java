/*
 * The node handler NodeCellPainter shares as its default instance.
 */
package app.table;

import app.graph.NodeHandler;

public class DefaultNodeHandler implements NodeHandler {
}
