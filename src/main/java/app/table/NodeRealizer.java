/*
 * The part of a node realizer configuration that hears when a realizer takes a new configuration.
 */
package app.table;

public interface NodeRealizer {

    void configurationChanged(GenericNodeRealizer realizer);
}
