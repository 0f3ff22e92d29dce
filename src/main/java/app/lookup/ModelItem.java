/*
 * Marks an item that a ModelHolder hands to its value providers; a graph is one.
 */
package app.lookup;

public interface ModelItem {
}
