/*
 * A node realizer whose parts come from a NodeRealizerConfiguration; it paints through the
 * configuration's node painter. The configurations are kept by the one NodeRealizerConfigs that
 * getFactory returns.
 */
package app.table;

import java.awt.Graphics2D;

public class GenericNodeRealizer extends ItemBase {

    NodeRealizerConfiguration configuration = getFactory().getDefaultConfiguration();

    public static NodeRealizerConfigs getFactory() {
        return NodeRealizerConfigs.INSTANCE;
    }

    public void paint(Graphics2D g) {
        if (configuration.nodePainter != null) {
            configuration.nodePainter.paint(this, g);
        }
    }

    /**
     * Tells the surface that shows the node that its layout is no longer valid.
     */
    public void invalidate() {
        PaintSurface surface = surfaceOf(this);
        if (surface != null) {
            surface.invalidate();
        }
    }
}
