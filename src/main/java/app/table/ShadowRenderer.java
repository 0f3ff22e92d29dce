/*
 * Paints a soft drop shadow behind a box: the box shifted right and down by half the radius,
 * grown by the radius and filled in layers of the shadow color that shrink toward the box, so
 * the shadow is darkest under the box and fades out over the radius. The color and radius stay
 * as set until they are set again. shouldRender says whether a shadow is wanted for an item.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

public class ShadowRenderer {

    public static final Color DEFAULT_COLOR = new Color(0, 0, 0, 80);

    private Color color = DEFAULT_COLOR;
    private double radius = 3;

    /**
     * A shadow is painted when the painter has it enabled and the item is visible, unless the
     * component that hosts the Graphics2D's PaintContext has its SHADOW_PAINTING_KEY client
     * property set to Boolean.FALSE.
     */
    public static boolean shouldRender(ItemBase item, Graphics2D g, boolean enabled) {
        PaintContext context = PaintContext.fromGraphics(g);
        Object host = context == null ? null : context.getHost();
        return enabled && !item.isHidden() && !(host instanceof JComponent
                && Boolean.FALSE.equals(((JComponent) host).getClientProperty(ShadowNodePainter.SHADOW_PAINTING_KEY)));
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void paint(Graphics2D g, double x, double y, double width, double height) {
        Color old = g.getColor();
        // One layer per unit of radius plus the box itself; the layers' alphas add up where they
        // overlap, toward the color's own alpha under the box.
        int steps = Math.max(1, (int) Math.ceil(radius));
        g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.max(1, color.getAlpha() / (steps + 1))));
        double offset = radius * 0.5;
        for (int i = steps; i >= 0; i--) {
            double grow = radius * i / steps;
            g.fill(new RoundRectangle2D.Double(x + offset - grow, y + offset - grow, width + grow * 2, height + grow * 2, grow * 2, grow * 2));
        }
        g.setColor(old);
    }
}
