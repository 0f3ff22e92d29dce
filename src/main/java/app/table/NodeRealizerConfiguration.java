/*
 * One named set of node realizer components, one field per component type; a field with no
 * component stays null. NodeRealizerConfigs fills and reads the fields.
 */
package app.table;

import app.table.shape.NodeShape;

public class NodeRealizerConfiguration {

    final String name;

    CellPaintable cellPaintable;
    LabelPainter labelPainter;
    Decorator decorator;
    Outline outline;
    NodePainter2 nodePainter;
    Hider hider;
    ArrowPainter arrowPainter;
    ShapeRealizer shapeRealizer;
    Tooltip tooltip;
    Handles handles;
    PortRealizer portRealizer;
    NodeShape shape;
    StyleRealizer styleRealizer;
    NodeRealizer nodeRealizer;
    OrderRealizer orderRealizer;
    ConstraintRealizer constraintRealizer;
    ValueSource valueSource;

    public NodeRealizerConfiguration(String name) {
        this.name = name;
    }
}
