/*
 * The state painters share while a surface paints: the shadow renderer and the surface itself. A
 * CanvasPane puts its context on the Graphics2D it paints with, where fromGraphics finds it, and
 * makes it the current one for the time it paints; otherwise current is a context with no host.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class PaintContext {

    static final RenderingHints.Key KEY = new RenderingHints.Key(0) {
        public boolean isCompatibleValue(Object value) {
            return value instanceof PaintContext;
        }
    };

    static PaintContext current = new PaintContext(null);

    public final ShadowRenderer painter = new ShadowRenderer();

    private final PaintSurface host;

    PaintContext(PaintSurface host) {
        this.host = host;
    }

    public PaintSurface getHost() {
        return host;
    }

    public static PaintContext current() {
        return current;
    }

    public static PaintContext fromGraphics(Graphics2D g) {
        return (PaintContext) g.getRenderingHint(KEY);
    }
}
