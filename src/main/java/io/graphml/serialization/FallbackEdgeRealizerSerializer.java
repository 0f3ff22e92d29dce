/*
 * Acts as the catch-all edge serializer for renderers and elements that have no dedicated
 * serializer. All real reading and writing is delegated to AbstractEdgeSerializer, with an info
 * log entry added on both paths and an XML comment added on output. It is a single shared instance
 * reached through getInstance. On input, createRealizer supplies the renderer that parse then
 * fills; for a NodeRecord graph that renderer comes from the graph's default edge renderer.
 */
package io.graphml.serialization;

import b.M.EdgeRenderer;
import b.M.NodeRecord;
import b.lookup.BaseGraph;
import b.o.A.input.ParseContext;
import b.o.A.input.ParseException;
import b.o.A.n.WriteContext;
import b.o.A.n.WriteException;
import b.o.A.n.XmlOutput;
import b.util.Log;

import org.w3c.dom.Node;

/**
 * Serializer for unknown EdgeRealizers.
 */
public final class FallbackEdgeRealizerSerializer extends AbstractEdgeSerializer {
  /**
   * Created eagerly when the class loads; the class declares no instance fields, so every caller
   * shares this one object.
   */
  private static final FallbackEdgeRealizerSerializer instance =
      new FallbackEdgeRealizerSerializer();

  /**
   * Private constructor to prevent instantiation.
   */
  private FallbackEdgeRealizerSerializer() {
    super();
  }

  /**
   * Gets the singleton instance of the serializer.
   * @return The singleton instance of this class.
   */
  public static FallbackEdgeRealizerSerializer getInstance() {
    return instance;
  }

  public String getName() {
    return "FallbackEdgeRealizer";
  }

  public String getNamespace() {
    return "http://www.yworks.com/xml/graphml";
  }

  public Class getRealizerClass() {
    // Null because this serializer is not bound to any one renderer class.
    return null;
  }

  public void parse(EdgeRenderer realizer, Node node, ParseContext context) throws ParseException {
    // The log comes before delegation, so the message is recorded even when the base parse throws.
    Log.info("Using FallbackEdgeRealizerSerializer for unknown element "
        + node.getNamespaceURI() + ":" + node.getLocalName());
    super.parse(realizer, node, context);
  }

  public void serialize(EdgeRenderer realizer, XmlOutput w, WriteContext context) throws WriteException {
    super.serialize(realizer, w, context);
    // Written after the base output, so the comment follows whatever the superclass wrote for this
    // edge.
    w.writeComment("FallbackEdgeRealizerSerializer for unknown EdgeRealizer "+realizer.getClass());
    Log.info("Using FallbackEdgeRealizerSerializer for unknown EdgeRealizer "+realizer.getClass());
  }

  /**
   * Returns whether the
   * <code>IGNORE_UNKNOWN_REALIZERS</code> serialization property is
   * set in the given context.
   *
   * @param realizer the current realizer
   * @param context the serialization context
   * @return if unknown realizers are ignored
   */
  public boolean ignoresUnknownRealizers(EdgeRenderer realizer, WriteContext context) {
    // True only when the context holds a true value under this key;
    // GraphmlSerializerRegistry.setWriterProperties sets the same key to Boolean.TRUE. The
    // realizer argument is not consulted.
    return PropertySupport.isTrue(context,
        "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS");
  }

  public EdgeRenderer createRealizer(Node node, ParseContext context)
    throws ParseException {

    BaseGraph lookupItem = context.getGraph();
    // Only a NodeRecord graph has a default edge renderer to start from; any other graph falls
    // back to the base class's createRealizer.
    if (lookupItem instanceof NodeRecord) {
      return ((NodeRecord)lookupItem).getDefaultEdgeRenderer().createCopy();
    }
    return super.createRealizer(node, context);
  }
}
