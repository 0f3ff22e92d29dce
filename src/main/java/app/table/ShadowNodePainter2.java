/*
 * Paints a node either as a plain rectangle or as a rounded box with a darker lower half, a
 * lighter top half and a two-pass outline, optionally over a drop shadow. paintNode picks the
 * path. paintRoundRectShadow reads the per-node hooks (shadowOffsetFor, shadowBlurFor,
 * shouldPaintShadow, shadowColorFor) and builds its shapes with the three GeneralPath helpers,
 * which reset one reused path between shapes. The offset value serves as the corner arc, and
 * offset plus blur sizes both the painted shadow and the hit area in contains2.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * A NodePainter2 that paints a shadowed node.
 */
public class ShadowNodePainter2 extends AbstractNodePainter implements NodePainter2 {

    public static final String SHADOW_PAINTING = "y.view.ShadowNodePainter.SHADOW_PAINTING";

    private double shadowOffset = 3;
    private double shadowBlur = 2;
    /**
     * Starts false, so the shadow stays off unless set; the final decision also passes through
     * ShadowRenderer.shouldRender.
     */
    private boolean paintShadow;
    private Color shadowColor = ShadowRenderer.DEFAULT_COLOR;

    /**
     * Draws the node, either as a plain rectangle or as a shaded round rectangle.
     * @param node the node
     * @param gc   the rendering context to paint into
     * @param boundsOnly whether to paint the plain rectangle
     */
    protected void paintNode(ItemBase node, Graphics2D gc, boolean boundsOnly) {
        // With boundsOnly set the plain rectangle is drawn, and the rounded form is drawn over it
        // only when ItemBase.fallThrough is true.
        if (boundsOnly) {
            paintRectangleShadow(node, gc);
            if (!ItemBase.fallThrough) {
                return;
            }
        }
        paintRoundRectShadow(node, gc);
    }

    private void paintRectangleShadow(ItemBase node, Graphics2D gc) {
        Rectangle2D r = node.getBounds();
        if (prepareFill(node, gc)) {
            // Bounds are truncated to int, so fractional coordinates snap toward zero; an x of
            // 10.7 draws at 10.
            gc.fillRect((int) r.getX(), (int) r.getY(), (int) r.getWidth(), (int) r.getHeight());
        }
        if (prepareOutline(node, gc)) {
            gc.drawRect((int) r.getX(), (int) r.getY(), (int) r.getWidth(), (int) r.getHeight());
        }
    }

    private void paintRoundRectShadow(ItemBase node, Graphics2D gc) {
        Rectangle2D r = node.getBounds();
        double arc = shadowOffsetFor(node);
        double blur = shadowBlurFor(node);
        boolean shadowShown = ShadowRenderer.shouldRender(node, gc, shouldPaintShadow(node));
        // draw shadow
        if (shadowShown) {
	    float x = (float) r.getX();
	    float y = (float) r.getY();	    
	    float width = (float) r.getWidth();
	    float height = (float) r.getHeight();
            ShadowRenderer shadowPainter = PaintContext.current().painter;
            shadowPainter.setColor(shadowColorFor(node));
            // With the defaults, offset 3 and blur 2 give the shadow painter a radius of 5, the
            // same value contains2 uses for hit testing.
            shadowPainter.setRadius(arc + blur);
            shadowPainter.paint(gc, x, y, width, height);
        }
        // prepare node paint
        boolean selected = isSelected(node, gc);
        Color fill = getFillColor(node, selected);
        Color line = getLineColor(node, selected);

        if (fill != null) {
            // draw bottom
            GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO, 32);
            // The lower half starts one unit above the midpoint and is one unit taller, so it
            // overlaps the top half and no seam shows; for height 40 it spans y+19 to y+40, while
            // the top spans y to y+20.
            bottomRoundRectPath(path, r.getX(), r.getY() + r.getHeight() * 0.5 - 1, r.getWidth(), r.getHeight() * 0.5 + 1, arc);
            gc.setColor(fill);
            gc.fill(path);

            // draw top
            topRoundRectPath(path, r.getX(), r.getY(), r.getWidth(), r.getHeight() * 0.5, arc);
            Color bg = getSecondFillColor(node, selected);
            // A missing second fill falls back to white, so the blends below always have two
            // colors to mix.
            if (bg == null) {
                bg = Color.WHITE;
            }
            if (useGradient(gc)) {
                // The gradient runs from 75% background at the top edge to 20% background just
                // past the midpoint, so the top half brightens toward its upper edge.
                Paint topColor = new GradientPaint(
                        (float) r.getX(), (float) (r.getY() - 1), blendColor(bg, fill, 0.75f),
                        (float) r.getX(), (float) (r.getY() + r.getHeight() * 0.5 + 1), blendColor(bg, fill, 0.2f));
                gc.setPaint(topColor);
		if(ItemBase.fallThrough)gc.setColor(blendColor(bg, fill, 0.75f));
            } else {
                gc.setColor(blendColor(bg, fill, 0.75f));
            }
            gc.fill(path);

            // draw node plus some shadow
            roundRectPath(path, r.getX() + blur, r.getY() + blur, r.getWidth() - blur - blur, r.getHeight() - blur - blur, arc - blur);
            // A wide pass of 15% line color and 85% background comes first, then a 1-unit pass in
            // the full color over its centre, so the edge fades into the background; the stroke
            // and color stay set on gc afterwards.
            gc.setColor(blendColor(line != null ? line : fill, bg, 0.15f));
            gc.setStroke(new BasicStroke(2f));
            gc.draw(path);
            gc.setColor(line != null ? line : fill);
            gc.setStroke(new BasicStroke(1f));
            gc.draw(path);
	    // When fallThrough is false, painting ends after the shaded node; otherwise the
	    // outline-only branch below also runs.
	    if(!ItemBase.fallThrough)return;
        }
        // without shadow
        if (line != null) {
            GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO, 32);
            roundRectPath(path, r.getX() + blur, r.getY() + blur, r.getWidth() - blur - blur, r.getHeight() - blur - blur, arc - blur);
            gc.setColor(line);
            gc.setStroke(new BasicStroke(1f));
            gc.draw(path);
        }
    }

    private static GeneralPath roundRectPath(GeneralPath gp, double xd, double yd, double wd, double hd, double arcd) {
        gp.reset();

        float x = (float) xd;
        float y = (float) yd;
        float w = (float) wd;
        float h = (float) hd;
        // Horizontal and vertical radii are clamped to half the size so opposite corners never
        // cross; width 10 with arc 8 gives arc 5. Each corner is a quadratic curve whose control
        // point is the box corner.
        float arc = (float) Math.min(0.5 * wd, arcd);
        float vArc = (float) Math.min(0.5 * hd, arcd);

        gp.moveTo(x, y + vArc);
        // top left
        gp.quadTo(x, y, x + arc, y);
        // top right
        gp.lineTo(x + w - arc, y);
        gp.quadTo(x + w, y, x + w, y + vArc);
        // bottom right
        gp.lineTo(x + w, y + h - vArc);
        gp.quadTo(x + w, y + h, x + w - arc, y + h);
        // bottom left
        gp.lineTo(x + arc, y + h);
        gp.quadTo(x, y + h, x, y + h - vArc);
        gp.closePath();
        return gp;
    }

    private static GeneralPath topRoundRectPath(GeneralPath gp, double xd, double yd, double wd, double hd, double arcd) {
        gp.reset();

        float x = (float) xd;
        float y = (float) yd;
        float w = (float) wd;
        float h = (float) hd;
        float arc = (float) Math.min(0.5 * wd, arcd);
        // Only the top corners are rounded, so the vertical radius may reach the full height
        // rather than half of it.
        float vArc = (float) Math.min(hd, arcd);

        gp.moveTo(x, y + vArc);
        // top left
        gp.quadTo(x, y, x + arc, y);
        // top right
        gp.lineTo(x + w - arc, y);
        gp.quadTo(x + w, y, x + w, y + vArc);
        // bottom right
        gp.lineTo(x + w, y + h);
        // bottom left
        gp.lineTo(x, y + h);
        gp.closePath();
        return gp;
    }

    private static GeneralPath bottomRoundRectPath(GeneralPath gp, double xd, double yd, double wd, double hd, double arcd) {
        gp.reset();

        float x = (float) xd;
        float y = (float) yd;
        float w = (float) wd;
        float h = (float) hd;
        float arc = (float) Math.min(0.5 * wd, arcd);
        // Mirrors topRoundRectPath: only the bottom corners are rounded, hence the clamp to the
        // full height.
        float vArc = (float) Math.min(hd, arcd);

        gp.moveTo(x, y);
        // top right
        gp.lineTo(x + w, y);
        // bottom right
        gp.lineTo(x + w, y + h - vArc);
        gp.quadTo(x + w, y + h, x + w - arc, y + h);
        // bottom left
        gp.lineTo(x + arc, y + h);
        gp.quadTo(x, y + h, x, y + h - vArc);
        gp.closePath();
        return gp;
    }

    private static Color blendColor(Color c1, Color c2, float alpha) {
        // Weighted mix per channel, alpha included, with alpha as the weight of c1; white over
        // black at 0.75 gives 191.25, which rounds to 191. Weights outside 0 to 1 could push a
        // channel past 255 and make the Color constructor throw.
        float beta = 1f - alpha;
        float a = alpha * c1.getAlpha() + beta * c2.getAlpha();
        float r = alpha * c1.getRed() + beta * c2.getRed();
        float g = alpha * c1.getGreen() + beta * c2.getGreen();
        float b = alpha * c1.getBlue() + beta * c2.getBlue();
        return new Color(Math.round(r), Math.round(g), Math.round(b), Math.round(a));
    }

    /**
     * Overriding this hook lets the value vary per node; the base version returns the shared
     * setting.
     */
    protected double shadowOffsetFor(ItemBase node) {
        return getShadowOffset();
    }

    /**
     * Returns the offset of the shadow.
     */
    public double getShadowOffset() {
        return shadowOffset;
    }

    /**
     * Sets the offset of the shadow.
     */
    public void setShadowOffset(double shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    protected double shadowBlurFor(ItemBase node) {
        return getShadowBlur();
    }

    /**
     * Returns the blur of the shadow.
     */
    public double getShadowBlur() {
        return shadowBlur;
    }

    /**
     * Sets the blur of the shadow.
     */
    public void setShadowBlur(double shadowBlur) {
        this.shadowBlur = shadowBlur;
    }

    protected boolean shouldPaintShadow(ItemBase node) {
        return isPaintShadow();
    }

    /**
     * Returns whether to paint the shadow.
     */
    public boolean isPaintShadow() {
        return paintShadow;
    }

    /**
     * Sets whether to paint the shadow.
     */
    public void setPaintShadow(boolean paintShadow) {
        this.paintShadow = paintShadow;
    }

    protected Color shadowColorFor(ItemBase node) {
        return getShadowColor();
    }

    /**
     * Returns the shadow color.
     */
    public Color getShadowColor() {
        return shadowColor;
    }

    /**
     * Sets the shadow color.
     */
    public void setShadowColor(Color shadowColor) {
        this.shadowColor = shadowColor;
    }

    public boolean contains2(ItemBase node, double x, double y) {
        double arc = shadowOffsetFor(node);
        double blur = shadowBlurFor(node);
        // The hit area is the node box with rounded corners of arc size offset plus blur, so
        // points in the cut-off corners miss even though they lie inside the bounds.
        RoundRectangle2D rr = new RoundRectangle2D.Double(node.getX(), node.getY(), node.getWidth(), node.getHeight(), arc + blur, arc + blur);
        return rr.contains(x, y);
    }

}
