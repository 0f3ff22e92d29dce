/*
 * Tests the NodeRealizerConfigs factory of GenericNodeRealizer. A configuration maps the part
 * types in TYPES to implementations and is registered under a name. It is looked up by exact type
 * and applied to realizers. Stub parts are proxies that count every call in changed, and the shown
 * helper puts a node on a CanvasPane whose invalidate and repaint calls are counted.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.*;
import java.util.Map;

import org.junit.Test;

import app.table.shape.NodeShape;

public class NodeRealizerConfigsTest {
    /**
     * All 17 part types a configuration map can hold.
     */
    static final Class[] TYPES = { CellPaintable.class, LabelPainter.class, Decorator.class, Outline.class,
            NodePainter2.class, Hider.class, ArrowPainter.class, ShapeRealizer.class, Tooltip.class, Handles.class,
            PortRealizer.class, NodeShape.class, StyleRealizer.class, NodeRealizer.class, OrderRealizer.class,
            ConstraintRealizer.class, ValueSource.class };
    NodeRealizerConfigs f = GenericNodeRealizer.getFactory();
    int changed, invalid, repaints;

    Object stub(Class c) {
        return Proxy.newProxyInstance(c.getClassLoader(), new Class[] { c }, new InvocationHandler() {
            public Object invoke(Object p, Method m, Object[] a) {
                changed++;
                return null;
            }
        });
    }

    GenericNodeRealizer shown(NodeRecord graph) {
        new CanvasPane(graph) {
            public void invalidate() {
                invalid++;
            }

            public void repaint() {
                repaints++;
            }
        };
        return (GenericNodeRealizer) graph.getRealizer(graph.createNode());
    }

    @Test
    public void configuredNodeShowsInCanvas() {
        Map m = f.createMap();
        m.put(NodePainter2.class, new ShadowNodePainter());
        f.addConfiguration("shown", m);
        NodeRecord graph = new NodeRecord();
        CanvasPane pane = new CanvasPane(graph);
        GenericNodeRealizer r = (GenericNodeRealizer) graph.getRealizer(graph.createNode());
        r.setFillColor(Color.RED);
        f.applyConfiguration(r, "shown");
        pane.setSize(60, 60);
        pane.doLayout();
        BufferedImage img = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        pane.paint(g);
        // The red fill shows at (15, 25), but not at (45, 25).
        assertEquals(0xff0000, img.getRGB(15, 25) & 0xffffff);
        assertNotEquals(0xff0000, img.getRGB(45, 25) & 0xffffff);
    }

    @Test
    public void registryRules() {
        Map m = f.createMap();
        for (int i = 0; i < TYPES.length; i++)
            m.put(TYPES[i], stub(TYPES[i]));
        f.addConfiguration("all", m);
        for (int i = 0; i < TYPES.length; i++)
            assertSame(m.get(TYPES[i]), f.getByType("all", TYPES[i]));
        // Lookup needs the exact key type, so a concrete painter class finds nothing; an unknown
        // name gives null.
        assertNull(f.getByType("all", ShadowNodePainter.class));
        assertNull(f.getByType("none", Tooltip.class));
        Object tip = m.get(Tooltip.class);
        m.put(Tooltip.class, stub(Tooltip.class));
        // The registered configuration keeps the Tooltip that was in the map at registration, not
        // the one put into m afterwards.
        assertSame(tip, f.getByType("all", Tooltip.class));
        assertTrue(f.getConfigurationNames().contains("all"));
        try {
            f.getConfigurationNames().remove("all");
            fail();
        } catch (UnsupportedOperationException e) {
        }

        GenericNodeRealizer r = shown(new NodeRecord());
        NodeRealizerConfiguration before = r.configuration;
        // An unknown name throws with this exact message and leaves the realizer's configuration
        // unchanged.
        try {
            f.applyConfiguration(r, "none");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"none\"", e.getMessage());
        }
        assertSame(before, r.configuration);
        invalid = repaints = 0;
        f.applyConfiguration(r, "all");
        // Applying a configuration makes exactly one call to a stub part, one invalidate and one
        // repaint.
        assertEquals(1, changed);
        assertEquals(1, invalid);
        assertEquals(1, repaints);
        f.applyConfiguration(r, "all");
        // Applying the same configuration again does not repaint a second time.
        assertEquals(1, repaints);
        // Registering again under the same name takes the new Tooltip from the map.
        f.addConfiguration("all", m);
        assertSame(m.get(Tooltip.class), f.getByType("all", Tooltip.class));
        NodeRealizerConfiguration applied = r.configuration;
        f.removeConfiguration("all");
        assertFalse(f.getConfigurationNames().contains("all"));
        // Removing the name keeps the configuration already applied to the realizer.
        assertSame(applied, r.configuration);

        // configure applies a map under its own name without registering it, adding one stub call
        // and one repaint.
        NodeRealizerConfigs.configure(r, "own", m);
        assertEquals("own", r.configuration.name);
        assertEquals(2, changed);
        assertEquals(2, repaints);
        assertNull(f.getByType("own", Tooltip.class));
    }
}
