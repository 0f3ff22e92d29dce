/*
 * Paints a node as a rounded rectangle with a drop shadow, a fill, an outline and a translucent
 * highlight over its upper left part, and hit-tests points against the same rounded rectangle.
 * paintNode chooses between a plain rectangle for bounds-only passes and the full sequence in
 * paintShadow, where each step draws on top of the one before. Fill and outline colors, selection
 * state and strokes come from the inherited painter hooks. Shadow visibility, radius and color are
 * fields read through per-item protected getters that subclasses can override. Each step saves the
 * Graphics2D color, stroke or paint it changes and restores it before returning.
 */
package app.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ShadowNodePainter extends AbstractNodePainter implements NodeContainsTest {
  public static final String SHADOW_PAINTING_KEY = "y.view.ShadowNodePainter.SHADOW_PAINTING";
  /**
   * Shares the units of the node geometry and starts at 3.0. It is the blur size given to the
   * shadow renderer and the arc size of the rounded rectangle, and computeShadowBounds uses it as
   * the cap on the highlight corner.
   */
  private double shadowRadius;
  private boolean shadowVisible;
  private Color shadowColor = ShadowRenderer.DEFAULT_COLOR;

  public ShadowNodePainter() {
    this.shadowRadius = 3.0;
    this.shadowVisible = true;
  }

  /**
   * A bounds-only pass draws just the layout rectangle and then returns, unless ItemBase.debugFlag
   * is set, in which case the full shadow painting runs as well.
   */
  protected void paintNode(final ItemBase itemBase, final Graphics2D graphics2D, final boolean boundsOnly) {
    if (boundsOnly) {
      this.paintShadowBounds(itemBase, graphics2D);
      if (!ItemBase.debugFlag) {
        return;
      }
    }
    this.paintShadow(itemBase, graphics2D);
  }

  /**
   * Uses whatever color and stroke the Graphics2D already holds. Coordinates are truncated to int,
   * so a box at x 10.7 with width 20.9 is drawn at 10 with width 20. Fill and outline are decided
   * separately, so either, both or neither may be drawn.
   */
  private void paintShadowBounds(final ItemBase itemBase, final Graphics2D graphics2D) {
    final Rectangle2D.Double layoutBounds = itemBase.getBounds();
    if (this.prepareFill(itemBase, graphics2D)) {
      graphics2D.fillRect((int)layoutBounds.getX(), (int)layoutBounds.getY(), (int)layoutBounds.getWidth(), (int)layoutBounds.getHeight());
    }
    if (this.prepareOutline(itemBase, graphics2D)) {
      graphics2D.drawRect((int)layoutBounds.getX(), (int)layoutBounds.getY(), (int)layoutBounds.getWidth(), (int)layoutBounds.getHeight());
    }
  }

  /**
   * The drop shadow goes first so the fill covers it inside the node. The outline then goes over
   * the fill edge, and the highlight comes last so it lies on top of everything.
   */
  private void paintShadow(final ItemBase itemBase, final Graphics2D graphics2D) {
    this.renderShadow(itemBase, graphics2D);
    this.fillShadow(itemBase, graphics2D);
    this.drawShadowOutline(itemBase, graphics2D);
    this.paintShadowShape(itemBase, graphics2D);
  }

  /**
   * The ShadowRenderer comes from the current PaintContext and is not owned by this painter, so
   * its color and radius are set on every call before painting; otherwise values left by an
   * earlier user of the renderer would apply. ShadowRenderer.shouldRender decides from the item,
   * the graphics and isShadowEnabled whether anything is painted.
   */
  protected void renderShadow(final ItemBase itemBase, final Graphics2D graphics2D) {
    if (ShadowRenderer.shouldRender(itemBase, graphics2D, this.isShadowEnabled(itemBase))) {
      final ShadowRenderer painter = PaintContext.current().painter;
      painter.setColor(this.getShadowColor(itemBase));
      painter.setRadius(this.getShadowRadius(itemBase));
      painter.paint(graphics2D, itemBase.getX(), itemBase.getY(), itemBase.getWidth(), itemBase.getHeight());
    }
  }

  /**
   * A null fill color means no fill, and the original color is restored either way. The selection
   * flag lets getFillColor return a different color for selected items.
   */
  protected void fillShadow(final ItemBase itemBase, final Graphics2D graphics2D) {
    final Color color = graphics2D.getColor();
    final Color fillColor = this.getFillColor(itemBase, this.isSelected(itemBase, graphics2D));
    if (fillColor != null) {
      graphics2D.setColor(fillColor);
      graphics2D.fill(this.getShadowShape(itemBase));
    }
    graphics2D.setColor(color);
  }

  /**
   * Drawing needs both an outline color and a stroke, and nothing is drawn if either is null.
   * Stroke and color are saved first and restored afterwards so later painting is unaffected.
   */
  protected void drawShadowOutline(final ItemBase itemBase, final Graphics2D graphics2D) {
    final Stroke stroke = graphics2D.getStroke();
    final Color color = graphics2D.getColor();
    final boolean selected = this.isSelected(itemBase, graphics2D);
    final Color outlineColor = this.getLineColor(itemBase, selected);
    if (outlineColor != null) {
      final Stroke outlineStroke = this.getOutlineStroke(itemBase, selected);
      if (outlineStroke != null) {
        graphics2D.setColor(outlineColor);
        graphics2D.setStroke(outlineStroke);
        graphics2D.draw(this.getShadowShape(itemBase));
      }
    }
    graphics2D.setStroke(stroke);
    graphics2D.setColor(color);
  }

  /**
   * The highlight is painted only when prepareShadowPaint has installed a paint, and the previous
   * paint is restored in both cases. The shape is anchored at the node's top left corner but sized
   * by computeShadowBounds, so it covers only part of the node.
   */
  protected void paintShadowShape(final ItemBase itemBase, final Graphics2D graphics2D) {
    final Paint paint = graphics2D.getPaint();
    if (this.prepareShadowPaint(itemBase, graphics2D)) {
      final float[] shadowBounds = this.computeShadowBounds(itemBase);
      final float x = (float)itemBase.getX();
      final float y = (float)itemBase.getY();
      final float width = shadowBounds[0];
      final float height = shadowBounds[1];
      final float corner = shadowBounds[2];
      final float offset = shadowBounds[3];
      // highlight shape in the node's top left part
      final GeneralPath generalPath = new GeneralPath();
      // For a node at (0,0) of size 100 by 40 with radius 3, the bounds are 65 by 32 with corner 3
      // and offset 2.25. The path starts at (0.75, 3) and runs along y 0.75 from x 3 to 62. It
      // turns down to (64.25, 3), sweeps to (34.75, 18.25) near the shape's middle, reaches (3,
      // 31.25) and turns up to (0.75, 29) before closing.
      generalPath.moveTo(x + corner - offset, y + corner);
      generalPath.quadTo(x + corner - offset, y + corner - offset, x + corner, y + corner - offset);
      generalPath.lineTo(x + width - corner, y + corner - offset);
      generalPath.quadTo(x + width - corner + offset, y + corner - offset, x + width - corner + offset, y + corner);
      generalPath.quadTo(x + width - corner + offset, y + corner + offset, x + width * 0.5f + offset, y + height * 0.5f + offset);
      generalPath.quadTo(x + corner + offset, y + height - corner + offset, x + corner, y + height - corner + offset);
      generalPath.quadTo(x + corner - offset, y + height - corner + offset, x + corner - offset, y + height - corner);
      generalPath.closePath();
      graphics2D.fill(generalPath);
    }
    graphics2D.setPaint(paint);
  }

  /**
   * Hidden items get no highlight. It returns true only when a paint was installed, and in that
   * case the caller must restore the previous paint.
   */
  protected boolean prepareShadowPaint(final ItemBase itemBase, final Graphics2D graphics2D) {
    if (!itemBase.isHidden()) {
      final Paint shadowPaint = this.createShadowPaint(itemBase, graphics2D);
      if (shadowPaint != null) {
        graphics2D.setPaint(shadowPaint);
        return true;
      }
    }
    return false;
  }

  /**
   * Colors come from getSecondFillColor for the item's selection state, with alpha 220 at the start
   * and 32 at the end. When it returns null, or ItemBase.debugFlag is set, white with the
   * same alphas is used instead. Without a gradient, or with debugFlag set, the plain end color is
   * returned as a solid paint.
   */
  protected Paint createShadowPaint(final ItemBase itemBase, final Graphics2D graphics2D) {
    final float[] shadowBounds = this.computeShadowBounds(itemBase);
    final float offset = shadowBounds[3];
    // The inner size is the highlight size minus the offset on both sides. Bounds of 65 by 32 with
    // offset 2.25 give 60.5 by 27.5, and a squared diagonal of 4416.5.
    final float innerWidth = shadowBounds[0] - offset - offset;
    final float innerHeight = shadowBounds[1] - offset - offset;
    final float diagonalSquared = innerWidth * innerWidth + innerHeight * innerHeight;
    final Color secondFillColor = this.getSecondFillColor(itemBase, this.isSelected(itemBase, graphics2D));
    Color startColor;
    Color endColor;
    colors: {
      if (secondFillColor != null) {
        startColor = new Color(secondFillColor.getRed(), secondFillColor.getGreen(), secondFillColor.getBlue(), 220);
        endColor = new Color(secondFillColor.getRed(), secondFillColor.getGreen(), secondFillColor.getBlue(), 32);
        if (!ItemBase.debugFlag) {
          break colors;
        }
      }
      startColor = new Color(255, 255, 255, 220);
      endColor = new Color(255, 255, 255, 32);
    }
    if (this.useGradient(graphics2D)) {
      // fades from the node's top left corner
      final float x = (float)itemBase.getX();
      final float y = (float)itemBase.getY();
      // The end point scales each side by the other side's share of the squared diagonal. With the
      // numbers above it lies about 11.13 right of the start (756.25/4416.5 of 65) and 26.52 below
      // it (3660.25/4416.5 of 32).
      final Paint gradient = new GradientPaint(x, y, startColor, x + innerHeight * innerHeight / diagonalSquared * shadowBounds[0], y + innerWidth * innerWidth / diagonalSquared * shadowBounds[1], endColor);
      if (!ItemBase.debugFlag) {
        return gradient;
      }
    }
    return endColor;
  }

  // width, height, corner size and offset of the highlight shape
  private float[] computeShadowBounds(final ItemBase itemBase) {
    // Width is 65% of the node and height 80%, but neither falls below twice the radius nor
    // exceeds the node size. The corner is the radius capped at half of each side, and the offset
    // is three quarters of the corner capped at 40% of each side. A 100 by 40 node with radius 3
    // gives 65, 32, corner 3 and offset 2.25. A 4 by 4 node gives 4, 4, corner 2 and offset 1.5.
    final double shadowRadius = this.getShadowRadius(itemBase);
    final double width = itemBase.getWidth();
    final double height = itemBase.getHeight();
    final float shadowWidth = (float)Math.min(width, Math.max(0.65 * width, shadowRadius * 2.0));
    final float shadowHeight = (float)Math.min(height, Math.max(0.8 * height, shadowRadius * 2.0));
    final float corner = (float)Math.min(shadowRadius, Math.min(shadowWidth * 0.5, shadowHeight * 0.5));
    return new float[] { shadowWidth, shadowHeight, corner, (float)Math.min(corner * 0.75, Math.min(shadowWidth * 0.4, shadowHeight * 0.4)) };
  }

  /**
   * A per-item hook; by default every item follows the painter-wide shadowVisible flag.
   */
  protected boolean isShadowEnabled(final ItemBase itemBase) {
    return this.isShadowVisible();
  }

  public boolean isShadowVisible() {
    return this.shadowVisible;
  }

  public void setShadowVisible(final boolean shadowVisible) {
    this.shadowVisible = shadowVisible;
  }

  /**
   * The renderer setup, the rounded shape and the highlight geometry all read this per-item hook.
   * Overriding it therefore changes blur size, rounded corners and highlight size together.
   */
  protected double getShadowRadius(final ItemBase itemBase) {
    return this.getShadowRadius();
  }

  public double getShadowRadius() {
    return this.shadowRadius;
  }

  public void setShadowRadius(final double shadowRadius) {
    this.shadowRadius = shadowRadius;
  }

  protected Color getShadowColor(final ItemBase itemBase) {
    return this.getShadowColor();
  }

  public Color getShadowColor() {
    return this.shadowColor;
  }

  public void setShadowColor(final Color shadowColor) {
    this.shadowColor = shadowColor;
  }

  /**
   * Tests against the rounded rectangle used for the fill and outline, so the blurred drop shadow
   * outside it does not count as a hit.
   */
  public boolean containsShadowPoint(final ItemBase itemBase, final double x, final double y) {
    return this.getShadowShape(itemBase).contains(x, y);
  }

  /**
   * Arc width and height both equal the radius, so a radius of 3 rounds each corner by about 1.5
   * units per axis. A new shape is built on each call, so a radius change takes effect at once for
   * painting and hit testing.
   */
  private RoundRectangle2D.Double getShadowShape(final ItemBase itemBase) {
    final double shadowRadius = this.getShadowRadius(itemBase);
    return new RoundRectangle2D.Double(itemBase.getX(), itemBase.getY(), itemBase.getWidth(), itemBase.getHeight(), shadowRadius, shadowRadius);
  }
}
