/*
 * Tests ModelHolder.values, which walks the added graphs in order and, for one item, yields the
 * value from each graph's data map under the current model key. Graphs with no such map, or whose
 * map gives null, are skipped. The key is read again at each step, not fixed when the iterator is
 * created.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Graph;

public class ModelHolderTest {

    Graph a = new Graph(), b = new Graph(), c = new Graph();
    Edge e = a.createEdge(a.createNode(), a.createNode());
    ModelHolder h = new ModelHolder();

    /**
     * The map answers v only for edge e and null for any other key.
     */
    DataMap map(final Object v) {
        return new DataMap() {
            public Object get(Object key) {
                return key == e ? v : null;
            }
        };
    }

    @Test
    public void valuesSkipItemWithoutValue() {
        a.addDataMap("k", map("A"));
        c.addDataMap("k", map("C"));
        h.addItem(a);
        h.addItem(b);
        h.addItem(c);
        h.setModelKey("k");
        Iterator it = h.values(e);
        assertTrue(it.hasNext());
        // Calling hasNext twice does not move past a value.
        assertTrue(it.hasNext());
        assertEquals("A", it.next());
        assertEquals("C", it.next());
        assertFalse(it.hasNext());
        // Past the end next throws NoSuchElementException, and remove is unsupported.
        try {
            it.next();
            fail();
        } catch (NoSuchElementException x) {
        }
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException x) {
        }
    }

    @Test
    public void changedKeyTakesEffectOnNextValue() {
        a.addDataMap("k", map("A"));
        b.addDataMap("k", map(null));
        b.addDataMap("j", map("B"));
        h.addItem(a);
        h.addItem(b);
        h.setModelKey("k");
        Iterator it = h.values(e);
        assertEquals("A", it.next());
        // After "A", b's map under "k" would give null, but the changed key makes the next value
        // come from b's "j" map instead.
        h.setModelKey("j");
        assertEquals("B", it.next());
    }
}
