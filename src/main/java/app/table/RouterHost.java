/*
 * What an edge-router configuration is installed on: it holds the installed configuration, the
 * registry's default one until another is installed, and repaints the surface it is shown on. Its
 * statics hold the one EdgeRouterRegistry and the part classes the registry loads by name.
 */
package app.table;

public class RouterHost {

    /** The edge-router registry of the library. */
    public static final EdgeRouterRegistry REGISTRY = new RegistryBuilder().build();

    /**
     * Caches filled by the first expression in EdgeRouterRegistry that needs each part class and
     * reused afterwards, so every lookup compares against the same Class objects.
     */
    static Class edgeLabelClass;
    static Class nodeClass;
    static Class portClass;
    static Class labelClass;
    static Class edgeStyleClass;
    static Class pathClass;
    static Class selectionClass;
    static Class hitTestClass;
    static Class renderClass;
    static Class layoutClass;
    static Class providerClass;
    static Class shadowClass;
    static Class edgeClass;
    static Class groupClass;
    static Class arrowClass;
    static Class bendClass;

    private final PaintSurface surface;
    private EdgeRouterConfig config;

    public RouterHost(PaintSurface surface) {
        this.surface = surface;
        this.config = REGISTRY.getDefaultHandler();
    }

    static EdgeRouterConfig getRegistry(RouterHost host) {
        return host.config;
    }

    static void setRegistry(RouterHost host, EdgeRouterConfig config) {
        host.config = config;
    }

    public void refresh() {
        surface.repaint();
    }

    static Class loadClass(String name) {
        try {
            // Turns the checked exception into an Error that keeps the original message, so the
            // lazy-load expressions need no try blocks.
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
