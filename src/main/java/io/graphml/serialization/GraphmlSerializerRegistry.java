/*
 * Configures GraphML reading and writing on top of GraphIoHandlerBase. The constructor fills two
 * lists, node serializers and edge serializers, and registers fixed reader and writer providers.
 * For a given BaseGraph, the overridden add and set hooks then install parsers, output handlers,
 * type serializers, event listeners and properties, and most node-specific parts are added only
 * when the graph is a NodeRecord. Handler keys are Class objects loaded by name on first use and
 * cached in static fields that other classes of the package share. Both lists are kept newest
 * first and reach package helpers through serializersOf and deserializersOf.
 */
package io.graphml.serialization;

import b.M.LayerDataHandler;
import b.M.NodeRecord;
import b.M.OverlayDataHandler;
import b.M.ViewDataHandler;
import b.M.T.GroupingSupport;
import b.M.table.TableInput;
import b.M.table.TableOutput;
import b.lookup.BaseGraph;
import b.o.A.GraphIoHandlerBase;
import b.o.A.input.ElementParser;
import b.o.A.input.ParserSetup;
import b.o.A.input.TypeResolver;
import b.o.A.n.B;
import b.o.A.n.OutputHandler;
import b.o.A.n.WriterSetup;

import java.util.LinkedList;
import java.util.List;

/**
 * Registry for serializers of {@link NodeSerializer} and
 * {@link EdgeSerializer} implementations.
 */
public class GraphmlSerializerRegistry extends GraphIoHandlerBase {

  /**
   * The implementation of this class uses this field to
   * store the registered serializer objects.
   */
  private List serializers = new LinkedList();

  /**
   * The implementation of this class uses this field to
   * store the registered deserializer objects.
   */
  private List deserializers = new LinkedList();
  /**
   * Creates a new serializer registry.
   */
  public GraphmlSerializerRegistry() {
    // Defaults are registered before writers and readers; because this runs from the constructor,
    // a subclass override of registerDefaultSerializers executes before the subclass's own field
    // initializers.
    registerDefaultSerializers();
    registerWriters();
    registerReaders();
  }

  protected void addBaseWriters(BaseGraph lookupItem, WriterSetup w) {
    super.addBaseWriters(lookupItem, w);
    // May be null, in which case no handler is installed under class B.
    B dataWriter = createDataWriter(lookupItem, w);
    // Each key class is loaded once on first need and then read from the static cache; a missing
    // class surfaces as NoClassDefFoundError from loadClass.
    if (dataWriter != null) w.putHandler(dataClass == null ? (dataClass = loadClass("b.o.A.n.B")) : dataClass, dataWriter);
    // RealizerOutputHandler and ProxyHandler are built with null arguments here; proxyClass is the
    // same cache that addParserHandlers uses.
    w.putHandler(realizerClass == null ? (realizerClass = loadClass("b.o.A.l.um")) : realizerClass,
        new RealizerOutputHandler(null));
    w.putHandler(proxyClass == null ? (proxyClass = loadClass("b.o.A.Sn")) : proxyClass,
        new ProxyHandler(null));
  }

  protected B createDataWriter(BaseGraph lookupItem, WriterSetup w) {
    // Only a NodeRecord graph that has GroupingSupport gets a GroupingDataWriter; every other
    // graph yields null.
    if (lookupItem instanceof NodeRecord) {
      GroupingSupport grouping = GroupingSupport.forGraph(lookupItem);
      if (grouping != null) return new GroupingDataWriter(grouping, lookupItem);
    }
    return null;
  }
  
  protected void addCoreParsers(BaseGraph lookupItem, ParserSetup parsers) {
    super.addCoreParsers(lookupItem, parsers);
    // Node, port, group and label parsers are added only for NodeRecord graphs, in that order; the
    // graph parser is added for every graph, after them.
    if (lookupItem instanceof NodeRecord) {
      parsers.addElementParser(createNodeParser());
      parsers.addElementParser(createPortParser());
      parsers.addElementParser(createGroupParser());
      parsers.addElementParser(createLabelParser());
    }
    parsers.addElementParser(createGraphParser());
  }
  
  /**
   * These protected factories can be overridden to substitute parsers; each parser receives this
   * registry.
   */
  protected ElementParser createLabelParser() {
    return new LabelParser(this);
  }
  
  protected ElementParser createNodeParser() {
    return new NodeParser(this);
  }
  
  protected ElementParser createPortParser() {
    return new PortParser(this);
  }
  
  protected ElementParser createGroupParser() {
    return new GroupParser(this);
  }
  
  protected ElementParser createGraphParser() {
    return new GraphParser(this);
  }
  
  protected void addCoreWriters(BaseGraph lookupItem, WriterSetup w) {
    super.addCoreWriters(lookupItem, w);
    // For NodeRecord graphs the group, edge and node writers are added in that order, all before
    // the default writer, which every graph gets.
    if (lookupItem instanceof NodeRecord) {
      w.addOutputHandler(createGroupWriter());
      w.addOutputHandler(createEdgeWriter());
      w.addOutputHandler(createNodeWriter());
    }
    w.addOutputHandler(createDefaultWriter());
  }
  
  /**
   * The default writer is a NodeRealizerWriter bound to this registry.
   */
  protected OutputHandler createDefaultWriter() {
    return new NodeRealizerWriter(this);
  }
  
  protected OutputHandler createNodeWriter() {
    return new NodeWriter(this);
  }
  
  protected OutputHandler createEdgeWriter() {
    return new EdgeWriter(this);
  }
  
  protected OutputHandler createGroupWriter() {
    return new GroupWriter(this);
  }
  
  protected void addWriterSerializers(BaseGraph lookupItem, WriterSetup w) {
    super.addWriterSerializers(lookupItem, w);
    // The same eleven value types are registered for reading in addParserSerializers, each with a
    // fresh instance, so every type written here can also be read back.
    w.addTypeSerializer(new ColorSerializer());
    w.addTypeSerializer(new FontSerializer());
    w.addTypeSerializer(new StrokeSerializer());
    w.addTypeSerializer(new InsetsSerializer());
    w.addTypeSerializer(new PointSerializer());
    w.addTypeSerializer(new SizeSerializer());
    w.addTypeSerializer(new RectangleSerializer());
    w.addTypeSerializer(new ArrowSerializer());
    w.addTypeSerializer(new LineTypeSerializer());
    w.addTypeSerializer(new IconSerializer());
    w.addTypeSerializer(new ShapeSerializer());
  }
  
  protected void addParserSerializers(BaseGraph lookupItem, ParserSetup parsers) {
    super.addParserSerializers(lookupItem, parsers);
    parsers.addTypeDeserializer(new ColorSerializer());
    parsers.addTypeDeserializer(new FontSerializer());
    parsers.addTypeDeserializer(new StrokeSerializer());
    parsers.addTypeDeserializer(new InsetsSerializer());
    parsers.addTypeDeserializer(new PointSerializer());
    parsers.addTypeDeserializer(new SizeSerializer());
    parsers.addTypeDeserializer(new RectangleSerializer());
    parsers.addTypeDeserializer(new ArrowSerializer());
    parsers.addTypeDeserializer(new LineTypeSerializer());
    parsers.addTypeDeserializer(new IconSerializer());
    parsers.addTypeDeserializer(new ShapeSerializer());
  }
  
  private void registerReaders() {
    // Calls go to super.addReaderProvider directly, so any override of addReaderProvider is
    // bypassed; the port, node, edge label and edge inputs receive this registry.
    super.addReaderProvider(new ViewDataHandler());
    super.addReaderProvider(new FillInput());
    super.addReaderProvider(new ColorMapInput());
    super.addReaderProvider(new StyleInput());
    super.addReaderProvider(new NodeLabelInput());
    super.addReaderProvider(new EdgeStyleInput());
    super.addReaderProvider(new GraphStyleInput());
    super.addReaderProvider(new GroupStyleInput());
    super.addReaderProvider(new TableInput());
    super.addReaderProvider(new LayerDataHandler());
    super.addReaderProvider(new OverlayDataHandler());
    super.addReaderProvider(new PortInput(this));
    super.addReaderProvider(new NodeInput(this));
    super.addReaderProvider(new EdgeLabelInput(this));
    super.addReaderProvider(new EdgeInput(this));
  }
  
  private void registerWriters() {
    // Mirrors registerReaders with the matching output providers; ViewDataHandler,
    // LayerDataHandler and OverlayDataHandler are registered again as separate instances.
    super.addWriterProvider(new ViewDataHandler());
    super.addWriterProvider(new FillOutput());
    super.addWriterProvider(new ColorMapOutput());
    super.addWriterProvider(new StyleOutput());
    super.addWriterProvider(new NodeLabelOutput());
    super.addWriterProvider(new EdgeStyleOutput());
    super.addWriterProvider(new GraphStyleOutput());
    super.addWriterProvider(new GroupStyleOutput());
    super.addWriterProvider(new TableOutput());
    super.addWriterProvider(new LayerDataHandler());
    super.addWriterProvider(new OverlayDataHandler());
    super.addWriterProvider(new PortOutput(this));
    super.addWriterProvider(new NodeOutput(this));
    super.addWriterProvider(new EdgeLabelOutput(this));
    super.addWriterProvider(new EdgeOutput(this));
  }
  
  protected void addParserHandlers(BaseGraph lookupItem, ParserSetup parsers) {
    super.addParserHandlers(lookupItem, parsers);
    // Each parser handler is keyed by its lazily loaded Class; the edge-realizer-serializer and
    // proxy handlers get null, and the others get this registry.
    parsers.putHandler(
      edgeRealizerSerializerClass == null ? (edgeRealizerSerializerClass = loadClass("b.o.A.l.yC")) : edgeRealizerSerializerClass, 
      new EdgeRealizerSerializerHandler(null));
    parsers.putHandler(
      bendClass == null ? (bendClass = loadClass("b.o.A.l.yI")) : bendClass, 
      new BendHandler(this));
    parsers.putHandler(
      nodeLabelClass == null ? (nodeLabelClass = loadClass("b.o.A.l.yr")) : nodeLabelClass,
      new NodeLabelHandler(this));
    parsers.putHandler(
      groupClass == null ? (groupClass = loadClass("b.o.A.l.yu")) : groupClass, 
      new GroupHandler(this));
    parsers.putHandler(
      graphClass == null ? (graphClass = loadClass("b.o.A.l.G")) : graphClass, 
      new GraphHandler(this));
    parsers.putHandler(
      edgeClass == null ? (edgeClass = loadClass("b.o.A.l.l")) : edgeClass, 
      new EdgeHandler(this));
    parsers.putHandler(
      proxyClass == null ? (proxyClass = loadClass("b.o.A.Sn")) : proxyClass,
      new ProxyHandler(null));
  }
  
  protected void addWriterHandlers(BaseGraph lookupItem, WriterSetup w) {
    super.addWriterHandlers(lookupItem, w);
    // The WriteListener receives this registry; the MarkerHandler is keyed by the lazily loaded
    // markerClass.
    w.getWriteEvents().addListener(new WriteListener(this));
    w.putHandler(
      markerClass == null ? (markerClass = loadClass("b.o.A.n.d")) : markerClass,
      new MarkerHandler());
  }
  
  protected void addParserListeners(BaseGraph lookupItem, ParserSetup parsers) {
    super.addParserListeners(lookupItem, parsers);
    // The ParseListener receives this registry, the read-side counterpart of the WriteListener
    // added in addWriterHandlers.
    parsers.getParseEvents().addListener(new ParseListener(this));
  }
  
  protected TypeResolver createTypeResolver(ParserSetup parsers, BaseGraph lookupItem) {
    // A NodeRecord graph with GroupingSupport gets a GroupedTypeResolver, one without it gets a
    // PlainTypeResolver, and any other graph gets the base class's resolver.
    if (lookupItem instanceof NodeRecord) {
      if (GroupingSupport.forGraph(lookupItem) != null) {
        return new GroupedTypeResolver();
      } else {
        return new PlainTypeResolver();
      }
    }
    return super.createTypeResolver(parsers, lookupItem);
  }
  
  protected void registerDefaultSerializers() {
    // addSerializer and addDeserializer insert at index 0, so afterwards the node list begins with
    // GenericGroupNodeSerializer and ends with ShapeNodeSerializer, and the edge list begins with
    // PolyLineEdgeSerializer; anything a caller adds later goes in front of all of these.
    addSerializer(new ShapeNodeSerializer());
    addSerializer(new ImageNodeSerializer());
    addSerializer(new GroupNodeSerializer());
    addSerializer(new TableNodeSerializer());
    addSerializer(new GenericNodeSerializer());
    addSerializer(new ProxyAutoBoundsNodeSerializer());
    addSerializer(new SvgNodeSerializer());
    addSerializer(new GenericGroupNodeSerializer());
    
    addDeserializer(new ArcEdgeSerializer());
    addDeserializer(new BezierEdgeSerializer());
    addDeserializer(new SplineEdgeSerializer());
    addDeserializer(new QuadCurveEdgeSerializer());
    addDeserializer(new GenericEdgeSerializer());
    addDeserializer(new PolyLineEdgeSerializer());
  }
  
  protected void setWriterProperties(BaseGraph lookupItem, WriterSetup w) {
    super.setWriterProperties(lookupItem, w);
    // FallbackEdgeRealizerSerializer.ignoresUnknownRealizers checks this same key.
    w.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", 
              Boolean.TRUE);
  }
  
  protected void setParserProperties(BaseGraph lookupItem, ParserSetup parsers) {
    super.setParserProperties(lookupItem, parsers);
    // All three parser properties are set to Boolean.TRUE after the base class has set its own.
    parsers.setProperty(
      "y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", 
      Boolean.TRUE);
    parsers.setProperty(
      "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", 
      Boolean.TRUE);
    parsers.setProperty(
      "y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", 
      Boolean.TRUE);
  }

  /**
   * Adds a <code>NodeSerializer</code> to this registry.
   *
   * @param serializer The <code>NodeSerializer</code> to add.
   *
   * @see #removeSerializer(NodeSerializer)
   */
  public void addSerializer(NodeSerializer serializer) {
    // A null serializer is rejected here, so the list never holds null entries from this method.
    if(serializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }

    // Inserting at the front keeps the most recently added serializer first.
    serializers.add(0, serializer);
  }

  /**
   * Adds an <code>EdgeSerializer</code> to this registry.
   *
   * @param serializer The <code>EdgeSerializer</code> to add.
   *
   * @see #removeDeserializer(EdgeSerializer)
   */
  public void addDeserializer(EdgeSerializer serializer) {
    if(serializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    // Same front insertion and null check as addSerializer, applied to the edge list.
    deserializers.add(0, serializer);
  }

  /**
   * Removes a <code>NodeSerializer</code> from this registry.
   *
   * @param serializer The <code>NodeSerializer</code> to remove.
   *
   * @see #addSerializer(NodeSerializer)
   */
  public void removeSerializer(NodeSerializer serializer) {
    // List.remove drops only the first equal entry, so a serializer added twice stays in the list
    // once; removing one that is absent changes nothing.
    serializers.remove(serializer);
  }

  /**
   * Removes an <code>EdgeSerializer</code> from this registry.
   *
   * @param serializer The <code>EdgeSerializer</code> to remove.
   *
   * @see #addDeserializer(EdgeSerializer)
   */
  public void removeDeserializer(EdgeSerializer serializer) {
    deserializers.remove(serializer);
  }

  /**
   * Gives the helper classes of this package access to the
   * registered serializers.
   */
  static List serializersOf(GraphmlSerializerRegistry registry) {
    // Returns the list field itself, so changes made through it alter this registry.
    return registry.serializers;
  }

  /**
   * Gives the helper classes of this package access to the
   * registered deserializers.
   */
  static List deserializersOf(GraphmlSerializerRegistry registry) {
    return registry.deserializers;
  }
  
  
  /**
   * Caches filled by the first null-check-and-load expression that needs each class and reused
   * afterwards; they are static, so all registries and NodeRealizerWriter share them.
   */
  static Class dataClass;
  static Class realizerClass;
  static Class proxyClass;
  static Class portClass;
  static Class labelClass;
  static Class edgeRealizerSerializerClass;
  static Class bendClass;
  static Class nodeLabelClass;
  static Class groupClass;
  static Class graphClass;
  static Class edgeClass;
  static Class dataRealizerClass;
  static Class markerClass;

  static Class loadClass(String name) {
    try{
      // Turns the checked exception into an Error that keeps the original message, so the
      // lazy-load expressions need no try blocks.
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
