/*
 * Gives the tooltip text of a node realizer, or null for none.
 */
package app.table;

public interface Tooltip {

    String getTooltipText(ItemBase item);
}
