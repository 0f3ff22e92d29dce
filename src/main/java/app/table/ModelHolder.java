/*
 * Holds model items (graphs) and a model key. For an edge, values gives the values that the items'
 * data maps under the key hold for it, in item order, skipping the items that hold none. The key
 * is read for each item, so a key changed between calls takes effect on the next value.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Graph;
import app.lookup.ModelItem;

/**
 * Model items and the key under which their per-edge values are read.
 */
public class ModelHolder {

    private final ArrayList items = new ArrayList();
    private Object modelKey;

    public void addItem(Graph item) {
        items.add(item);
    }

    public void setModelKey(Object key) {
        this.modelKey = key;
    }

    /**
     * Returns a new iterator over the values of the given edge in the model items.
     */
    public Iterator values(Edge edge) {
        return new ModelValueProvider(this, edge);
    }

    static ArrayList items(ModelHolder holder) {
        return holder.items;
    }

    static Object getModelKey(ModelHolder holder) {
        return holder.modelKey;
    }

    /**
     * Returns the value that the item graph's data map under the key holds for the edge, or null
     * when the graph has no data map under the key.
     */
    static Object computeValue(ModelHolder holder, Object key, Edge edge, ModelItem item) {
        DataMap map = ((Graph) item).getDataMap(key);
        return map == null ? null : map.get(edge);
    }
}
