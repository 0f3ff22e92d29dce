/*
 * Tests NodeCellPainter, which asks a CellRenderer for a component for a node, passing the node's
 * canvas and its style from a DataMap, and paints that component into the node's frame. It uses
 * ShadowNodePainterTest's canvas and px helpers, whose origin is moved by 10. The flags fail and
 * given let a test make painting throw or hand back a component that is not Swing.
 */
package app.table;

import static app.table.ShadowNodePainterTest.*;
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import org.junit.Test;

import app.graph.DataMap;
import app.graph.Node;

public class NodeCellPainterTest {
    Object style;
    CanvasPane seen;
    boolean buffered = true, fail;
    Container parent;
    Node n;
    /**
     * While painting, records whether double buffering is on and which container holds its
     * RendererWrapper, then fills green.
     */
    JComponent comp = new JComponent() {
        protected void paintComponent(Graphics g) {
            buffered = isDoubleBuffered();
            parent = getParent() instanceof RendererWrapper ? getParent().getParent() : null;
            g.setColor(Color.GREEN);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (fail)
                throw new IllegalStateException();
        }
    };
    Component given = comp;
    /**
     * Records the canvas and style it is given, and returns whatever given holds at that moment.
     */
    NodeCellPainter painter = new NodeCellPainter(new CellRenderer() {
        public Component getNodeCellRendererComponent(CanvasPane c, ItemBase node, Object s, boolean sel) {
            seen = c;
            style = s;
            return given;
        }
    }, new DataMap() {
        public Object get(Object key) {
            return key == n ? "S" : null;
        }
    });

    /**
     * Puts node n on a new CanvasPane with a red 40 by 20 frame at (10, 10), and turns double
     * buffering on.
     */
    ItemBase shown() {
        NodeRecord graph = new NodeRecord();
        n = graph.createNode();
        new CanvasPane(graph);
        ItemBase r = graph.getRealizer(n);
        r.setFrame(new Rectangle2D.Double(10, 10, 40, 20));
        r.setFillColor(Color.RED);
        comp.setDoubleBuffered(true);
        return r;
    }

    @Test
    public void paintsRendererComponentIntoNodeBounds() {
        ItemBase r = shown();
        painter.paint(r, canvas());
        // Green covers (10, 10) through (49, 29), the frame's last pixel; (50, 20) just past its
        // right edge stays white.
        assertEquals(0x00ff00, px(10, 10));
        assertEquals(0x00ff00, px(49, 29));
        assertEquals(0xffffff, px(50, 20));
        assertSame(((NodeRecord) n.getGraph()).getCurrentSurface(), seen);
        assertEquals("S", style);
        // Buffering is off during the paint and restored afterwards. The component was parented
        // through a RendererWrapper inside the canvas component, and it is removed again once
        // painting ends.
        assertFalse(buffered);
        assertTrue(comp.isDoubleBuffered());
        assertSame(seen.getCanvasComponent(), parent);
        assertNull(comp.getParent());
        assertEquals(0, seen.getCanvasComponent().getComponentCount());
        CanvasPane other = new CanvasPane(new NodeRecord());
        Graphics2D g = canvas();
        // A PaintContext hint on the Graphics2D sets the canvas passed to the renderer in place of
        // the node's own canvas.
        g.setRenderingHint(PaintContext.KEY, new PaintContext(other));
        painter.paint(r, g);
        assertSame(other, seen);
    }

    @Test
    public void restoresAfterPaintingThrows() {
        ItemBase r = shown();
        fail = true;
        Graphics2D g = canvas();
        try {
            painter.paint(r, g);
            fail();
        } catch (IllegalStateException e) {
        }
        assertTrue(comp.isDoubleBuffered());
        assertNull(comp.getParent());
        // Even when painting throws, buffering, parent and the translation of 10 made by canvas()
        // are restored.
        assertEquals(10, g.getTransform().getTranslateX(), 0);
    }

    @Test
    public void paintsFrameOrNothingOtherwise() {
        // A node with no canvas never reaches the renderer; its red fill and blue outline are
        // painted instead.
        painter.paint(node(0, 0, 20, 20), canvas());
        assertNull(seen);
        assertEquals(0xff0000, px(10, 10));
        assertEquals(0x0000ff, px(0, 10));
        ItemBase r = shown();
        painter.paintSloppy(r, canvas());
        assertNull(seen);
        assertEquals(0xff0000, px(20, 20));
        // A component that is not a JComponent is still asked for, but the node is painted with
        // its red fill instead.
        given = new Component() {
        };
        painter.paint(r, canvas());
        assertNotNull(seen);
        assertEquals(0xff0000, px(20, 20));
        // A frame only 0.5 wide leaves the fresh canvas white.
        r.setFrame(new Rectangle2D.Double(10, 10, 0.5, 20));
        painter.paint(r, canvas());
        assertEquals(0xffffff, px(10, 20));
    }
}
