/*
 * Keeps the layer of each node and edge, 0 for any that was given none, and the item source that
 * iterates a graph in layer order.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

import app.graph.Edge;
import app.graph.Node;

public class LayerManager {

    private final Map layers = new HashMap();
    private final ItemSource itemSource = new LayeredIterators(this, null);

    public int getLayer(NodeRecord graph, Node node) {
        return layerOf(node);
    }

    public int getLayer(NodeRecord graph, Edge edge) {
        return layerOf(edge);
    }

    /**
     * Puts the given node or edge into the given layer.
     */
    public void setLayer(Object item, int layer) {
        layers.put(item, new Integer(layer));
    }

    public ItemSource getItemSource() {
        return itemSource;
    }

    private int layerOf(Object item) {
        Integer layer = (Integer) layers.get(item);
        return layer == null ? 0 : layer.intValue();
    }
}
