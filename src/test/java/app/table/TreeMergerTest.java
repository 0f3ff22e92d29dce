/*
 * Tests how hierarchy data follows a graph copy between NodeRecords, through the copiers of
 * LayoutContext and ViewContext. Parent links and group frames must carry over, folder nodes
 * become group nodes, and edges between groups are moved to the copies of their real end nodes. It
 * also tests TreeMerger.unwrapLink, which brings a node's realizer to an expanded group cell.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.hierarchy.GroupCell;
import app.table.hierarchy.NodeHierarchy;

public class TreeMergerTest {

    NodeRecord s = new NodeRecord(), t = new NodeRecord();
    NodeHierarchy h = s.getHierarchy(), th = t.getHierarchy();

    /**
     * In the target graph, a group here is a node that is neither normal nor a folder and whose
     * realizer is a GroupCell.
     */
    boolean isGroup(Node n) {
        return !th.isNormalNode(n) && !th.isFolderNode(n) && t.getRealizer(n) instanceof GroupCell;
    }

    @Test
    public void copyKeepsHierarchy() {
        // Both owners' copiers must give the same result.
        CellOwner[] owners = {new LayoutContext(), new ViewContext(new CanvasPane(new NodeRecord()))};
        for (int i = 0; i < 2; i++) {
            s = new NodeRecord();
            t = new NodeRecord();
            h = s.getHierarchy();
            th = t.getHierarchy();
            Node g = s.createNode(), n1 = s.createNode(), n3 = s.createNode();
            Node f = s.createNode(), n2 = s.createNode(), top = s.createNode();
            h.setParentNode(n1, g);
            h.setParentNode(n3, g);
            h.convertToFolderNode(f);
            h.setParentNode(n2, f);
            s.getRealizer(g).setFrame(new Rectangle2D.Double(5, 6, 70, 80));
            // The edge joins group g and folder f, but its real ends are n1 and n2.
            h.setRealEnds(s.createEdge(g, f), n1, n2);
            owners[i].copier.copy(s, t);
            // Copies are read in creation order, so c[0] through c[5] are the copies of g, n1, n3,
            // f, n2 and top.
            Node[] c = new Node[6];
            NodeCursor nc = t.nodes();
            for (int k = 0; k < 6; k++, nc.next()) {
                c[k] = nc.current();
            }
            assertSame(c[0], th.getParentNode(c[1]));
            assertSame(c[0], th.getParentNode(c[2]));
            assertSame(c[3], th.getParentNode(c[4]));
            assertNull(th.getParentNode(c[5]));
            // The folder f comes out as a group, like g, and top stays a normal node.
            assertTrue(isGroup(c[0]) && isGroup(c[3]) && th.isNormalNode(c[5]));
            assertEquals(new Rectangle2D.Double(5, 6, 70, 80), t.getRealizer(c[0]).getBounds());
            Edge e = t.edges().current();
            assertSame(c[1], e.getSource());
            // The copied edge runs from the copy of n1 to the copy of n2.
            assertSame(c[4], e.getTarget());
        }
    }

    @Test
    public void partialCopy() {
        Node p = s.createNode(), g = s.createNode(), n = s.createNode();
        Node f = s.createNode(), m = s.createNode();
        h.setParentNode(g, p);
        h.setParentNode(n, g);
        h.setParentNode(m, f);
        Edge ie = s.createEdge(g, f);
        h.setRealEnds(ie, n, m);
        Node cg = t.createNode(), cf = t.createNode(), cm = t.createNode();
        th.convertToFolderNode(cf);
        Edge ce = t.createEdge(cg, cf);
        Map nodes = new HashMap(), edges = new HashMap();
        nodes.put(g, cg);
        nodes.put(f, cf);
        nodes.put(m, cm);
        edges.put(ie, ce);
        // Only the post-copy step runs, with maps that cover g, f, m and the inner edge, but not p
        // or n.
        new LayoutContext().copier.getCopyFactory().postCopyGraphData(s, t, nodes, edges);
        assertNull(th.getParentNode(cg));
        // p has no copy, so cg gets no parent; n has no copy either, so cg stays a normal node.
        assertTrue(th.isNormalNode(cg));
        assertSame(cf, th.getParentNode(cm));
        // cm is placed under cf, and cf, created as a folder in the target, becomes a group.
        assertTrue(isGroup(cf));
        assertSame(cg, ce.getSource());
        // The edge's target moves to cm, the copy of the real end m; its source stays cg because n
        // has no copy.
        assertSame(cm, ce.getTarget());
    }

    @Test
    public void unwrapLink() {
        Node a = s.createNode(), b = s.createNode(), c = s.createNode();
        final boolean[] painted = {false};
        ItemBase other = new ItemBase() {
            public void paint(Graphics2D g) {
                painted[0] = true;
            }
        };
        GroupCell first = new GroupCell();
        first.setCollapsed(true);
        ItemGroup grp = new ItemGroup();
        grp.addItem(first);
        grp.addItem(other);
        grp.setActiveItem(other);
        grp.setFrame(new Rectangle2D.Double(1, 2, 3, 4));
        s.setRealizer(a, grp);
        grp.setSelected(true);
        // The group's frame, node and selection are passed to its items, and its paint reaches the
        // active item.
        assertEquals(grp.getBounds(), other.getBounds());
        assertSame(a, first.getNode());
        assertTrue(first.isSelected() && other.isSelected());
        Graphics2D gr = new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB).createGraphics();
        grp.paint(gr);
        assertTrue(painted[0]);
        painted[0] = false;
        // For an ItemGroup the group itself is returned, but the GroupCell becomes the active
        // item. It gets the group's bounds and is expanded, so painting no longer reaches other.
        assertSame(grp, TreeMerger.unwrapLink(null, a));
        grp.paint(gr);
        assertFalse(painted[0]);
        assertEquals(grp.getBounds(), first.getBounds());
        assertFalse(first.isCollapsed());
        GroupCell cell = new GroupCell();
        cell.setCollapsed(true);
        s.setRealizer(b, cell);
        // A GroupCell set directly on the node is returned itself, expanded.
        assertSame(cell, TreeMerger.unwrapLink(null, b));
        assertFalse(cell.isCollapsed());
        ItemBase plain = s.getRealizer(c);
        assertSame(plain, TreeMerger.unwrapLink(null, c));
        // Copying the group copies its items instead of sharing them.
        assertNotSame(first, ((ItemGroup) grp.createCopy()).getItem(0));
    }
}
