/*
 * Tests ShadowNodePainter and ShadowNodePainter2 by painting red, blue-outlined nodes onto a white
 * image and reading pixels back. The static canvas and px helpers are also used by
 * NodeCellPainterTest. img is replaced by each canvas call, so px always reads the image from the
 * most recent canvas.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ShadowNodePainterTest {
    static BufferedImage img;

    // white image; the Graphics2D is moved by 10, 10 and holds black
    static Graphics2D canvas() {
        img = new BufferedImage(130, 70, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 130, 70);
        g.translate(10, 10);
        g.setColor(Color.BLACK);
        return g;
    }

    /**
     * Takes node coordinates, adds the translation of 10 and drops the alpha byte.
     */
    static int px(int x, int y) {
        return img.getRGB(x + 10, y + 10) & 0xffffff;
    }

    static GenericNodeRealizer node(double x, double y, double w, double h) {
        GenericNodeRealizer r = new GenericNodeRealizer();
        r.setFrame(new Rectangle2D.Double(x, y, w, h));
        r.setFillColor(Color.RED);
        r.setLineColor(Color.BLUE);
        return r;
    }

    @Test
    public void paintsShadowFillOutlineHighlightAndRestores() {
        ShadowNodePainter p = new ShadowNodePainter();
        p.setShadowColor(new Color(0, 0, 255, 200));
        Graphics2D g = canvas();
        Stroke s = g.getStroke();
        p.paint(node(0, 0, 100, 40), g);
        // Fill inside at y 35; the blue outline lies on the bottom edge at y 40.
        assertEquals(0xff0000, px(50, 35));
        assertEquals(0x0000ff, px(50, 40));
        int shadow = px(102, 20);
        // Right of the node, the shadow's blue is more than 20 above its red.
        assertTrue((shadow & 0xff) > (shadow >> 16) + 20);
        // Nothing is drawn above and left of the node, while the highlight near its top-left
        // corner has strong blue.
        assertEquals(0xffffff, px(-3, -3));
        assertTrue((px(3, 3) & 0xff) > 150);
        // Color, paint and stroke are restored after painting.
        assertEquals(Color.BLACK, g.getColor());
        assertEquals(Color.BLACK, g.getPaint());
        assertSame(s, g.getStroke());
    }

    @Test
    public void shadowAndOutlineNeedTheirParts() {
        ShadowNodePainter p = new ShadowNodePainter();
        GenericNodeRealizer r = node(0, 0, 100, 40);
        // With no line stroke, no blue outline is drawn at the bottom edge.
        r.setLineStroke(null);
        p.paint(r, canvas());
        assertNotEquals(0x0000ff, px(50, 40));
        p.setShadowVisible(false);
        p.paint(r, canvas());
        assertEquals(0xffffff, px(102, 20));
        r.setVisible(false);
        p.setShadowVisible(true);
        p.paint(r, canvas());
        // A hidden realizer gets no shadow even with shadows on, but its red fill is still
        // painted.
        assertEquals(0xffffff, px(102, 20));
        assertEquals(0xff0000, px(3, 3));
    }

    @Test
    public void highlightColorsAndWorkedBounds() {
        ShadowNodePainter p = new ShadowNodePainter();
        p.setShadowVisible(false);
        GenericNodeRealizer r = node(0, 0, 100, 40);
        r.setFillColor2(Color.GREEN);
        p.paint(r, canvas());
        // A second fill color of green gives a highlight with no blue and green above 150.
        assertEquals(0, px(3, 3) & 0xff);
        assertTrue((px(3, 3) >> 8 & 0xff) > 150);
        r.setFillColor2(null);
        Graphics2D g = canvas();
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        p.paint(r, g);
        // With speed rendering and no second color, the highlight has blue of about 32 at (3, 3),
        // (60, 5) and (5, 28). It does not reach (66, 5) or (5, 33), which stay red.
        int[] in = { 3, 3, 60, 5, 5, 28 }, out = { 66, 5, 5, 33 };
        for (int i = 0; i < in.length; i += 2)
            assertEquals(32, px(in[i], in[i + 1]) & 0xff, 2);
        for (int i = 0; i < out.length; i += 2)
            assertEquals(0xff0000, px(out[i], out[i + 1]));
    }

    @Test
    public void sloppyPaintsTruncatedRectangleInGraphicsColor() {
        AbstractNodePainter[] ps = { new ShadowNodePainter(), new ShadowNodePainter2() };
        for (int i = 0; i < 2; i++) {
            // Sloppy painting truncates the frame to (0, 0, 20, 20) and paints in the Graphics
            // color. The outline reaches column 20 but not 21.
            GenericNodeRealizer r = node(0.7, 0.7, 20.9, 20.9);
            ps[i].paintSloppy(r, canvas());
            assertEquals(0, px(0, 0));
            assertEquals(0, px(5, 5));
            assertEquals(0, px(20, 5));
            assertEquals(0xffffff, px(21, 5));
            r.setFillColor(null);
            ps[i].paintSloppy(r, canvas());
            // Without a fill color only the outline is drawn: the inside stays white and the edge
            // at x 20 is black.
            assertEquals(0xffffff, px(5, 5));
            assertEquals(0, px(20, 5));
        }
    }

    @Test
    public void hitTestsMissCutCorners() {
        GenericNodeRealizer r = node(0, 0, 100, 40);
        ShadowNodePainter p = new ShadowNodePainter();
        ShadowNodePainter2 p2 = new ShadowNodePainter2();
        assertTrue(p.containsShadowPoint(r, 50, 20));
        // Points near the top-left corner miss, because the hit test cuts the node's corners.
        assertFalse(p.containsShadowPoint(r, 0.2, 0.2));
        assertTrue(p2.contains2(r, 50, 20));
        assertFalse(p2.contains2(r, 0.5, 0.5));
    }

    @Test
    public void painter2PaintsShadedBoxOverOptionalShadow() {
        ShadowNodePainter2 p = new ShadowNodePainter2();
        GenericNodeRealizer r = node(0, 0, 100, 40);
        p.paint(r, canvas());
        // ShadowNodePainter2 paints no shadow by default. It paints a red fill with shading of
        // blue above 60 near the top, and a blue line within the top five rows.
        assertEquals(0xffffff, px(106, 20));
        assertEquals(0xff0000, px(50, 30));
        assertTrue((px(50, 8) & 0xff) > 60);
        boolean line = false;
        for (int y = 0; y < 5; y++)
            line |= px(50, y) == 0x0000ff;
        assertTrue(line);
        p.setPaintShadow(true);
        r.setFillColor2(Color.GREEN);
        p.paint(r, canvas());
        assertNotEquals(0xffffff, px(106, 20));
        assertEquals(0, px(50, 8) & 0xff);
        // With green as the second color, the shading near the top has no blue and green above 60.
        assertTrue((px(50, 8) >> 8 & 0xff) > 60);
        CanvasPane pane = new CanvasPane(new NodeRecord());
        // A canvas whose SHADOW_PAINTING_KEY client property is FALSE, reached through the
        // PaintContext hint, suppresses the shadow even though setPaintShadow is on.
        pane.putClientProperty(ShadowNodePainter.SHADOW_PAINTING_KEY, Boolean.FALSE);
        Graphics2D g = canvas();
        g.setRenderingHint(PaintContext.KEY, new PaintContext(pane));
        p.paint(r, g);
        assertEquals(0xffffff, px(106, 20));
    }
}
