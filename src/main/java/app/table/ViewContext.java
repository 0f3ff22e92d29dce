/*
 * The context of a view. Its copier keeps the node hierarchy of a copy, and it installs a
 * MouseMoveDelay on its view, so a mouse resting over a node shows the node's tooltip text.
 */
package app.table;

import java.util.Iterator;

import app.geom.Location;
import app.graph.Node;

public class ViewContext extends CellOwner {

    private final CanvasPane view;

    public ViewContext(CanvasPane view) {
        this.view = view;
        copier.setCopyFactory(new TreeMerger(this));
        view.addViewMode(new MouseMoveDelay(this));
    }

    int getContextType() {
        return 0;
    }

    /**
     * Shows the tooltip text of the topmost node at the point on the canvas, or none when no node
     * is there or the node has no tooltip.
     */
    void hover(Location point) {
        String text = null;
        NodeRecord graph = view.getGraph();
        Iterator it = view.getLayerManager().getItemSource().iterateDescending(graph, 0x01);
        while (it.hasNext()) {
            ItemBase item = graph.getRealizer((Node) it.next());
            if (item.getBounds().contains(point.x, point.y)) {
                if (item instanceof GenericNodeRealizer
                    && ((GenericNodeRealizer) item).configuration.tooltip != null) {
                    text = ((GenericNodeRealizer) item).configuration.tooltip.getTooltipText(item);
                }
                break;
            }
        }
        view.getCanvasComponent().setToolTipText(text);
    }
}
