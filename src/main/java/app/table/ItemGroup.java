/*
 * A node realizer that holds several items and shows one of them, the active item. The group hands
 * its frame on to the active item, and its node and selection to every item; painting paints the
 * active item. The first item added is active until another is chosen. A copy holds copies of the
 * items, with the copy of the active one active.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import app.graph.Node;

/**
 * A realizer made of several items, one of them active.
 */
public class ItemGroup extends ItemBase {

    private ArrayList items = new ArrayList();
    private ItemBase activeItem;

    public void addItem(ItemBase item) {
        items.add(item);
        item.setNode(getNode());
        if (activeItem == null) {
            activeItem = item;
        }
    }

    public ItemBase getItem(int index) {
        return (ItemBase) items.get(index);
    }

    public void setActiveItem(ItemBase item) {
        this.activeItem = item;
    }

    public void setFrame(Rectangle2D r) {
        super.setFrame(r);
        if (activeItem != null) {
            activeItem.setFrame(r);
        }
    }

    public void setSelected(boolean selected) {
        super.setSelected(selected);
        for (int i = 0, n = items.size(); i < n; ++i) {
            ((ItemBase) items.get(i)).setSelected(selected);
        }
    }

    void setNode(Node node) {
        super.setNode(node);
        for (int i = 0, n = items.size(); i < n; ++i) {
            ((ItemBase) items.get(i)).setNode(node);
        }
    }

    public void paint(Graphics2D g) {
        if (activeItem != null) {
            activeItem.paint(g);
        }
    }

    public ItemBase createCopy() {
        ItemGroup copy = (ItemGroup) super.createCopy();
        copy.items = new ArrayList();
        copy.activeItem = null;
        for (int i = 0, n = items.size(); i < n; ++i) {
            ItemBase item = ((ItemBase) items.get(i)).createCopy();
            copy.items.add(item);
            if (items.get(i) == activeItem) {
                copy.activeItem = item;
            }
        }
        return copy;
    }
}
