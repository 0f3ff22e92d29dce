/*
 * Tests the edge-router registry exposed as RouterHost.REGISTRY, where named handler maps are
 * registered, checked, looked up by exact key and installed on a RouterHost. A new host starts
 * with the registry's default configuration. Installing a named configuration calls its group
 * handler's install with the host and then repaints through the host's paint surface, and both
 * calls are recorded in the log list. RouterHost.REGISTRY is static, so all tests share one
 * registry, and each test registers under its own name.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class EdgeRouterRegistryTest {

    final EdgeRouterRegistry registry = RouterHost.REGISTRY;
    final List log = new ArrayList();
    /**
     * The surface records only repaints; invalidate does nothing, so the log shows just the
     * install and repaint calls, in order.
     */
    final RouterHost host = new RouterHost(new PaintSurface() {
        public void invalidate() {
        }

        public void repaint() {
            log.add("repaint");
        }
    });

    /**
     * Adds a group handler whose install logs "install" only if the host's configuration already
     * holds this handler. This checks that the configuration is set on the host before install is
     * called.
     */
    Map withGroupHandler() {
        Map map = registry.createDefaultHandlers();
        map.put(oJ.class, new oJ() {
            public void install(RouterHost h) {
                log.add(RouterHost.getRegistry(h).groupHandler == this ? "install" : "unset");
            }
        });
        return map;
    }

    @Test
    public void installsNamedConfigurationOnHost() {
        assertSame(registry.getDefaultHandler(), RouterHost.getRegistry(host));
        registry.registerHandler("job", withGroupHandler());
        registry.installHandler(host, "job");
        // One installation gives exactly one install followed by one repaint.
        assertEquals(Arrays.asList("install", "repaint"), log);
        assertSame(registry.getHandlerPart("job", oJ.class), RouterHost.getRegistry(host).groupHandler);
        assertTrue(registry.getHandlerPart("job", nc.class) instanceof DefaultBendHandler);
        assertTrue(registry.getHandlerPart("job", ne.class) instanceof DefaultPathCalculator);
    }

    @Test
    public void invalidMapsAreRejectedAndLeaveTheEntry() {
        Map map = registry.createDefaultHandlers();
        registry.registerHandler("r", map);
        Object first = registry.getHandlerPart("r", nc.class);
        map.put(nc.class, new DefaultBendHandler());
        // Registering again under "r" replaces the entry, so the bend handler now found is a
        // different object from the first one.
        registry.registerHandler("r", map);
        Object kept = registry.getHandlerPart("r", nc.class);
        assertNotSame(first, kept);
        // A null path calculator or bend handler is rejected with IllegalArgumentException and its
        // message. A String stored under the X0 key fails with ClassCastException.
        rejects(ne.class, null, IllegalArgumentException.class, "Need PathCalculator instance!");
        rejects(nc.class, null, IllegalArgumentException.class, "Need BendHandler instance!");
        rejects(X0.class, "text", ClassCastException.class, null);
        // The failed registrations left the last good entry for "r" in place.
        assertSame(kept, registry.getHandlerPart("r", nc.class));
    }

    /**
     * Starts from a fresh default map with one bad entry. The exception class must match exactly,
     * because getClass is compared and a subclass would fail. The message is checked only when one
     * is given.
     */
    void rejects(Class key, Object value, Class thrown, String message) {
        Map map = registry.createDefaultHandlers();
        map.put(key, value);
        try {
            registry.registerHandler("r", map);
            fail();
        } catch (RuntimeException e) {
            assertEquals(thrown, e.getClass());
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    @Test
    public void partsAreFoundOnlyByExactKey() {
        registry.registerHandler("p", registry.createDefaultHandlers());
        // Lookups give null for an unknown name, for a subclass of a stored part's key, and for a
        // key the map never held.
        assertNull(registry.getHandlerPart("unknown", nc.class));
        assertNull(registry.getHandlerPart("p", DefaultBendHandler.class));
        assertNull(registry.getHandlerPart("p", X0.class));
    }

    @Test
    public void installRulesAndNames() {
        // The names set is a live, read-only view. It shows "i" once it is registered and drops it
        // after removal, and it never lists "DEFAULT".
        Set names = registry.getHandlerNames();
        registry.registerHandler("i", withGroupHandler());
        assertTrue(names.contains("i"));
        assertFalse(names.contains("DEFAULT"));
        try {
            names.remove("i");
            fail();
        } catch (UnsupportedOperationException e) {
        }
        registry.installHandler(host, "i");
        registry.installHandler(host, "i");
        // Only two entries: the second install of the configuration already on the host logs
        // neither an install nor a repaint.
        assertEquals(2, log.size());
        EdgeRouterConfig installed = RouterHost.getRegistry(host);
        registry.removeHandler("i");
        assertFalse(names.contains("i"));
        // Removing a name leaves the configuration already installed on a host untouched, but that
        // name can no longer be installed.
        assertSame(installed, RouterHost.getRegistry(host));
        try {
            registry.installHandler(host, "i");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
