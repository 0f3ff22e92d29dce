/*
 * Keeps named sets of node realizer components, each held as a NodeRealizerConfiguration whose
 * typed fields are filled from a map keyed by component Class. Clients build a map with createMap
 * and register it under a name with addConfiguration. They later read single components back with
 * getByType, or attach the whole set to a GenericNodeRealizer with applyConfiguration. Attaching
 * stores the configuration object on the realizer and then runs refreshNode, which notifies that
 * configuration's NodeRealizer component before invalidating and repainting the node. configure
 * builds an unregistered configuration directly onto one realizer and bypasses the named registry.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.table.shape.NodeShape;

/**
 * Collection of node realizer configurations for a {@link GenericNodeRealizer}.
 */
public final class NodeRealizerConfigs {

    /**
     * Named DEFAULT but never put into configurations, so getConfigurationNames does not list it
     * and getConfiguration("DEFAULT") throws unless a configuration with that name is added
     * separately.
     */
    private final NodeRealizerConfiguration defaultConfiguration;
    /**
     * Maps each name to its NodeRealizerConfiguration; this is the only registry that getByType,
     * getConfiguration and removeConfiguration consult.
     */
    Map configurations;
    /**
     * Read-only view of the key set of configurations, so it follows later adds and removes
     * without being rebuilt, and callers cannot change the registry through it.
     */
    Set configurationNames;
    private static final long decryptionKey = KeySource.create(-7149975463642041979L, 2329201675624815683L, null).derive(179966593081611L);
    /** The one instance; clients reach it through {@link GenericNodeRealizer#getFactory()}. */
    static final NodeRealizerConfigs INSTANCE = new NodeRealizerConfigs();

    private NodeRealizerConfigs() {
        this.defaultConfiguration = new NodeRealizerConfiguration("DEFAULT");
        this.configurations = new HashMap();
        this.configurationNames = Collections.unmodifiableSet(configurations.keySet());
    }

    /**
     * Creates a new, empty {@link Map}.
     *
     */
    public Map createMap() {
        return new HashMap();
    }

    /**
     * Adds a configuration with the given name whose components are taken from the given map.
     * The map is keyed by component type; a type without an entry gets no component.
     * An existing configuration with the same name is replaced.
     *
     * @param configurationName the name of the configuration
     * @param configurationMap the map of component types to their components,
     *                         may be {@link #createMap() created} and populated by interested clients.
     */
    public void addConfiguration(String configurationName, Map configurationMap) {
        // Each component reference is read from the map now, so changing the map afterwards does
        // not affect the stored configuration. A null map fails with NullPointerException, and a
        // value that is not an instance of its key type fails with ClassCastException.
        NodeRealizerConfiguration conf = createConfiguration(configurationName, configurationMap);
        // Putting under an existing name replaces the entry, but realizers applied earlier keep
        // referencing the old configuration object until applyConfiguration runs again.
        configurations.put(configurationName, conf);
    }

    /**
     * Returns the component of the given type in the named configuration.
     *
     * @param configurationName the name of the NodeRealizerConfiguration.
     * @param cls the type of the node realizer component.
     *
     * @return the component of the given type
     * or <code>null</code> if the configuration does not exist or has no such component.
     */
    public Object getByType(String configurationName, Class cls) {
        NodeRealizerConfiguration configuration = (NodeRealizerConfiguration) configurations.get(configurationName);
	// An unknown name gives null here, unlike getConfiguration, which throws.
	if(configuration == null) return null;
        // Matching is by exact Class identity, so a subtype or supertype of a component type falls
        // through to the final null.
        if (cls == CellPaintable.class) {
            return configuration.cellPaintable;
        }
        else if (cls == LabelPainter.class) {
            return configuration.labelPainter;
        }
        else if (cls == Decorator.class) {
            return configuration.decorator;
        }
        else if (cls == Outline.class) {
            return configuration.outline;
        }
        else if (cls == NodePainter2.class) {
            return configuration.nodePainter;
        }
        else if (cls == Hider.class) {
            return configuration.hider;
        }
        else if (cls == ArrowPainter.class) {
            return configuration.arrowPainter;
        }
        else if (cls == ShapeRealizer.class) {
            return configuration.shapeRealizer;
        }
        else if (cls == Tooltip.class) {
            return configuration.tooltip;
        }
        else if (cls == Handles.class) {
            return configuration.handles;
        }
        else if (cls == PortRealizer.class) {
            return configuration.portRealizer;
        }
        else if (cls == NodeShape.class) {
            return configuration.shape;
        }
        else if (cls == StyleRealizer.class) {
            return configuration.styleRealizer;
        }
        else if (cls == NodeRealizer.class) {
            return configuration.nodeRealizer;
        }
        else if (cls == OrderRealizer.class) {
            return configuration.orderRealizer;
        }
        else if (cls == ConstraintRealizer.class) {
            return configuration.constraintRealizer;
        }
        else if (cls == ValueSource.class) {
            return configuration.valueSource;
        }else {
            return null;
        }
    }

    NodeRealizerConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    NodeRealizerConfiguration getConfiguration(String configurationName) {
        NodeRealizerConfiguration configuration = (NodeRealizerConfiguration) configurations.get(configurationName);
        // The check runs before applyConfiguration assigns anything, so an unknown name leaves the
        // realizer untouched.
        if (configuration == null)
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
        return configuration;
    }

    public void applyConfiguration(GenericNodeRealizer realizer, String name) {
        NodeRealizerConfiguration configuration = getConfiguration(name);
        // Reference comparison: reapplying the same registered object does nothing, while
        // reapplying a name replaced since the last call finds a different object and triggers a
        // refresh.
        if (realizer.configuration != configuration) {
            realizer.configuration = configuration;
            refreshNode(realizer);
        }
    }

    public Set getConfigurationNames() {
        return configurationNames;
    }
    public void removeConfiguration(String name) {
	// Removing a missing name does nothing, and realizers already using the configuration keep it.
	configurations.remove(name);
    }

    static void refreshNode(GenericNodeRealizer node) {
        // Reads from the configuration just assigned, so the new configuration's NodeRealizer
        // receives configurationChanged; without one, only the invalidate and repaint run.
        NodeRealizer nodeRealizer = node.configuration.nodeRealizer;
        if (nodeRealizer != null) {
            nodeRealizer.configurationChanged(node);
        }
        node.invalidate();
        node.repaint();
    }

    static void configure(GenericNodeRealizer node, String name, Map properties) {
        // The configuration built here is never added to configurations, so it is not listed by
        // name, and the identity check in applyConfiguration sees it as different from any
        // registered one.
        node.configuration = createConfiguration(name, properties);
        refreshNode(node);
    }

    private static NodeRealizerConfiguration createConfiguration(String name, Map configurationMap) {
        NodeRealizerConfiguration configuration = new NodeRealizerConfiguration(name);
        // Every component type is looked up by its Class key; a type missing from the map leaves
        // its field null, which getByType then returns.
        configuration.cellPaintable = (CellPaintable) configurationMap.get(CellPaintable.class);
        configuration.labelPainter = (LabelPainter) configurationMap.get(LabelPainter.class);
        configuration.decorator = (Decorator) configurationMap.get(Decorator.class);
        configuration.outline = (Outline) configurationMap.get(Outline.class);
        configuration.nodePainter = (NodePainter2) configurationMap.get(NodePainter2.class);
        configuration.hider = (Hider) configurationMap.get(Hider.class);
        configuration.arrowPainter = (ArrowPainter) configurationMap.get(ArrowPainter.class);
        configuration.shapeRealizer = (ShapeRealizer) configurationMap.get(ShapeRealizer.class);
        configuration.tooltip = (Tooltip) configurationMap.get(Tooltip.class);
        configuration.handles = (Handles) configurationMap.get(Handles.class);
        configuration.portRealizer = (PortRealizer) configurationMap.get(PortRealizer.class);
        configuration.shape = (NodeShape) configurationMap.get(NodeShape.class);
        configuration.styleRealizer = (StyleRealizer) configurationMap.get(StyleRealizer.class);
        configuration.nodeRealizer = (NodeRealizer) configurationMap.get(NodeRealizer.class);
        configuration.orderRealizer = (OrderRealizer) configurationMap.get(OrderRealizer.class);
        configuration.constraintRealizer = (ConstraintRealizer) configurationMap.get(ConstraintRealizer.class);
        configuration.valueSource = (ValueSource) configurationMap.get(ValueSource.class);
	return configuration;
    }
}
