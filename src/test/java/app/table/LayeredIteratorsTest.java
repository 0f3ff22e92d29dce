/*
 * Tests the layered iterators of a LayerManager's item source, which list a graph's nodes and
 * edges by layer, ascending or descending, chosen by filter bits. The results show bit 0x01
 * selecting nodes and bit 0x02 selecting edges. Items with no layer set come before layer 1 when
 * ascending.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.graph.Edge;
import app.graph.Node;

public class LayeredIteratorsTest {

    LayerManager lm = new LayerManager();
    LayeredIterators src = (LayeredIterators) lm.getItemSource();
    NodeRecord g = new NodeRecord();

    List up(int filter) {
        return list(src.iterateAscending(g, filter));
    }

    static List list(Iterator it) {
        List l = new ArrayList();
        while (it.hasNext()) {
            l.add(it.next());
        }
        return l;
    }

    @Test
    public void layerOrder() {
        Node a = g.createNode(), b = g.createNode(), c = g.createNode();
        Edge e = g.createEdge(a, b);
        lm.setLayer(a, 2);
        lm.setLayer(c, 1);
        lm.setLayer(e, 1);
        // b has no layer, c and e are in layer 1 and a is in layer 2. Within a layer, nodes come
        // before edges.
        assertEquals(Arrays.asList(b, c, e, a), up(0x03));
        assertEquals(Arrays.asList(a, e, c, b), list(src.iterateDescending(g, 0x03)));
        assertEquals(Arrays.asList(b, c, a), up(0x01));
        assertEquals(Arrays.asList(e), up(0x02));
        // reverseOrder puts edges before nodes inside each layer, but the order of the layers
        // themselves stays the same.
        src.reverseOrder = true;
        assertEquals(Arrays.asList(b, e, c, a), up(0x03));
    }

    @Test
    public void nodeBitIn7cKeepsSelectedNodesAndAllEdges() {
        Node a = g.createNode(), b = g.createNode();
        Edge e = g.createEdge(a, b);
        lm.setLayer(e, 1);
        g.getRealizer(b).setSelected(true);
        // With the extra bits 0x10 and 0x40, only the selected node b is kept while the edge still
        // appears. With 0x04 both nodes are kept.
        assertEquals(Arrays.asList(b, e), up(0x12));
        assertEquals(Arrays.asList(e, b), list(src.iterateDescending(g, 0x43)));
        assertEquals(Arrays.asList(a, b, e), up(0x05));
    }

    @Test
    public void nodesComeDepthFirstInHierarchy() {
        Node n1 = g.createNode(), p = g.createNode(), n2 = g.createNode(), k = g.createNode();
        g.getHierarchy().setParentNode(n1, p);
        g.getHierarchy().setParentNode(k, n1);
        // Nodes are ordered depth first: p before its child n1, n1 before its child k, and only
        // then n2, even though n1 was created before p.
        assertEquals(Arrays.asList(p, n1, k, n2), up(0x01));
    }

    @Test
    public void highLayerAndEmptyGraph() {
        assertEquals(Arrays.asList(), up(0x03));
        Node a = g.createNode(), b = g.createNode();
        // A high layer such as 12 still sorts after the unlayered node.
        lm.setLayer(a, 12);
        assertEquals(Arrays.asList(b, a), up(0x01));
    }
}
