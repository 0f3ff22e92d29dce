/*
 * The library's start: builds a small NodeRecord (a group node holding one node, a third node and
 * one edge), gives each node a configuration registered through GenericNodeRealizer.getFactory(),
 * painted by ShadowNodePainter, ShadowNodePainter2 with its shadow on, and NodeCellPainter with a
 * JLabel renderer. It shows the graph in a CanvasPane of a fixed size and writes what the pane
 * paints to the PNG file named on the command line. Then it writes one poly-line edge style with
 * smoothed bends as GraphML to standard output.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStreamWriter;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import app.graph.DataMap;
import app.graph.Node;
import app.table.CanvasPane;
import app.table.CellRenderer;
import app.table.GenericNodeRealizer;
import app.table.ItemBase;
import app.table.NodeCellPainter;
import app.table.NodePainter2;
import app.table.NodeRealizerConfigs;
import app.table.NodeRecord;
import app.table.ShadowNodePainter;
import app.table.ShadowNodePainter2;
import b.M.Qo;
import b.o.A.n.WriteContext;
import b.o.A.n.XmlOutput;
import io.graphml.serialization.GraphmlSerializerRegistry;
import io.graphml.serialization.PolyLineEdgeSerializer;

public class Example {

    public static void main(String[] args) throws Exception {
        final NodeRecord graph = new NodeRecord();
        Node group = graph.createNode();
        Node inner = graph.createNode();
        final Node cell = graph.createNode();
        graph.getHierarchy().convertToGroupNode(group);
        graph.getHierarchy().setParentNode(inner, group);
        graph.createEdge(inner, cell);

        NodeRealizerConfigs factory = GenericNodeRealizer.getFactory();
        ShadowNodePainter2 shaded = new ShadowNodePainter2();
        shaded.setPaintShadow(true);
        CellRenderer renderer = new CellRenderer() {
            public Component getNodeCellRendererComponent(CanvasPane canvas, ItemBase node, Object style, boolean selected) {
                JLabel label = new JLabel((String) style, JLabel.CENTER);
                label.setOpaque(true);
                label.setBackground(Color.ORANGE);
                return label;
            }
        };
        DataMap styles = new DataMap() {
            public Object get(Object node) {
                return node == cell ? "JLabel cell" : null;
            }
        };
        configure(factory, "shadow", new ShadowNodePainter(), graph, group, new Rectangle2D.Double(20, 20, 200, 160));
        configure(factory, "shaded", shaded, graph, inner, new Rectangle2D.Double(50, 60, 120, 60));
        configure(factory, "cell", new NodeCellPainter(renderer, styles), graph, cell, new Rectangle2D.Double(260, 90, 110, 40));

        CanvasPane pane = new CanvasPane(graph);
        pane.setBackground(Color.WHITE);
        pane.setSize(400, 220);
        pane.doLayout();
        BufferedImage image = new BufferedImage(400, 220, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        pane.paint(g);
        g.dispose();
        ImageIO.write(image, "png", new File(args[0]));

        Qo edgeStyle = new Qo();
        edgeStyle.setSmoothedBends(true);
        XmlOutput out = new XmlOutput(new OutputStreamWriter(System.out));
        WriteContext context = new WriteContext(out, new GraphmlSerializerRegistry().createWriterSetup(new b.M.NodeRecord()));
        new PolyLineEdgeSerializer().serialize(edgeStyle, out, context);
        System.out.println();
    }

    private static void configure(NodeRealizerConfigs factory, String name, NodePainter2 painter,
                                  NodeRecord graph, Node node, Rectangle2D frame) {
        Map map = factory.createMap();
        map.put(NodePainter2.class, painter);
        factory.addConfiguration(name, map);
        GenericNodeRealizer realizer = (GenericNodeRealizer) graph.getRealizer(node);
        realizer.setFrame(frame);
        realizer.setFillColor2(Color.WHITE);
        factory.applyConfiguration(realizer, name);
    }
}
