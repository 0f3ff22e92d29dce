/* Checks what GraphmlSerializerRegistry configures. */
package io.graphml.serialization;

import static org.junit.Assert.*;

import b.M.NodeRecord;
import b.M.T.GroupingSupport;
import b.lookup.BaseGraph;
import b.o.A.input.*;
import b.o.A.n.*;
import java.util.*;
import java.util.function.Function;
import org.junit.Test;

public class RegistryTest {
  GraphmlSerializerRegistry r = new GraphmlSerializerRegistry();

  /**
   * Joins the simple class names of the items with single spaces. A null item throws
   * NullPointerException here, so every looked-up handler must exist.
   */
  static String names(Collection c) {
    String s = "";
    for (Object o : c) s += " " + o.getClass().getSimpleName();
    return s.trim();
  }

  /**
   * Each space-separated key is a class name below b.o.A, so "l.um" loads b.o.A.l.um; the handler
   * stored for each key class is collected and named.
   */
  static String handlers(Function<Class, Object> f, String ks) throws Exception {
    List l = new ArrayList();
    for (String k : ks.split(" ")) l.add(f.apply(Class.forName("b.o.A." + k)));
    return names(l);
  }

  @Test public void groupedNodeRecord() throws Exception {
    NodeRecord g = new NodeRecord();
    // Grouping support is what brings in the grouping writers, the B handler and the grouped type
    // resolver; otherGraphs shows they are missing without it.
    g.setGroupingSupport(new GroupingSupport());
    WriterSetup w = r.createWriterSetup(g);
    assertEquals("GroupingDataWriter RealizerOutputHandler ProxyHandler MarkerHandler",
        handlers(w::getHandler, "n.B l.um Sn n.d"));
    assertEquals("GroupWriter EdgeWriter NodeWriter NodeRealizerWriter", names(w.getOutputHandlers()));
    // There are eleven type serializers in a fixed order, and the parser side must list the same
    // classes in the same order as deserializers.
    assertEquals("Color Font Stroke Insets Point Size Rectangle Arrow LineType Icon Shape",
        names(w.getTypeSerializers()).replace("Serializer", ""));
    assertEquals("WriteListener", names(w.getWriteEvents().getListeners()));
    // The properties map is a HashMap, so its values come in no set order. This string and the
    // parser's are stable only because every value is true.
    assertEquals("[true]", w.getProperties().values().toString());
    ParserSetup p = r.createParserSetup(g);
    assertEquals("NodeParser PortParser GroupParser LabelParser GraphParser", names(p.getElementParsers()));
    assertEquals(names(w.getTypeSerializers()), names(p.getTypeDeserializers()));
    assertEquals("EdgeRealizerSerializer Bend NodeLabel Group Graph Edge Proxy",
        handlers(p::getHandler, "l.yC l.yI l.yr l.yu l.G l.l Sn").replace("Handler", ""));
    assertEquals("ParseListener", names(p.getParseEvents().getListeners()));
    assertTrue(p.getTypeResolver() instanceof GroupedTypeResolver);
    assertEquals("[true, true, true]", p.getProperties().values().toString());
  }

  @Test public void otherGraphs() {
    // A NodeRecord without grouping support gets no B handler and a PlainTypeResolver. A plain
    // BaseGraph gets only the node realizer writer, only the graph parser, and the base
    // TypeResolver class itself rather than a subclass.
    assertNull(r.createWriterSetup(new NodeRecord()).getHandler(B.class));
    assertTrue(r.createParserSetup(new NodeRecord()).getTypeResolver() instanceof PlainTypeResolver);
    WriterSetup w = r.createWriterSetup(new BaseGraph());
    assertNull(w.getHandler(B.class));
    assertEquals("NodeRealizerWriter", names(w.getOutputHandlers()));
    ParserSetup p = r.createParserSetup(new BaseGraph());
    assertEquals("GraphParser", names(p.getElementParsers()));
    assertSame(TypeResolver.class, p.getTypeResolver().getClass());
  }

  @Test public void providersInOrder() {
    // Readers and writers are registered in the same order; their names differ only by the Input
    // and Output suffixes stripped below.
    String s = "ViewDataHandler Fill ColorMap Style NodeLabel EdgeStyle GraphStyle GroupStyle Table"
        + " LayerDataHandler OverlayDataHandler Port Node EdgeLabel Edge";
    assertEquals(s, names(r.getReaderProviders()).replace("Input", ""));
    assertEquals(s, names(r.getWriterProviders()).replace("Output", ""));
  }

  @Test public void serializerLists() {
    // The returned list is read again after the changes below, so it reflects later additions and
    // removals.
    List n = GraphmlSerializerRegistry.serializersOf(r);
    assertEquals("GenericGroup Svg ProxyAutoBounds Generic Table Group Image Shape",
        names(n).replace("NodeSerializer", ""));
    NodeSerializer s = new GenericNodeSerializer();
    r.addSerializer(s);
    // Adding s twice and removing it once leaves nine entries with s first. So each add puts the
    // serializer at the front, and a remove takes out a single occurrence.
    r.addSerializer(s);
    r.removeSerializer(s);
    assertSame(s, n.get(0));
    assertEquals(9, n.size());
    assertTrue(GraphmlSerializerRegistry.deserializersOf(r).get(0) instanceof PolyLineEdgeSerializer);
  }

  @Test public void nullRejected() {
    assertEquals("serializer may not be null",
        assertThrows(IllegalArgumentException.class, () -> r.addSerializer(null)).getMessage());
    assertThrows(IllegalArgumentException.class, () -> r.addDeserializer(null));
  }
}
