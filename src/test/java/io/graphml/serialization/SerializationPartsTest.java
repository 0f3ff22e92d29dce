/* Checks the smaller serialization parts. */
package io.graphml.serialization;

import static io.graphml.serialization.EdgeSerializerTest.xml;
import static org.junit.Assert.*;

import b.M.GraphPort;
import b.M.NodeRecord;
import b.M.table.*;
import b.lookup.Lookup;
import b.o.A.Precedence;
import b.o.A.l.um;
import b.o.A.n.*;
import java.io.StringWriter;
import java.util.*;
import org.junit.Test;

public class SerializationPartsTest {
  StringWriter out = new StringWriter();
  XmlOutput x = new XmlOutput(out);

  @Test public void portUserData() throws Exception {
    GraphPort g = new GraphPort();
    PortUserDataSerializer s = new PortUserDataSerializer();
    // The text is trimmed before being stored as a String, so " 42 " becomes "42".
    s.deserialize(g, xml("<portuserdata> 42 </portuserdata>"), null);
    assertEquals("42", g.getUserData());
    // Blank content leaves the earlier user data in place rather than clearing it.
    s.deserialize(g, xml("<portuserdata> </portuserdata>"), null);
    assertEquals("42", g.getUserData());
  }

  @Test public void proxyAutoBoundsNode() {
    ProxyAutoBoundsNodeSerializer s = new ProxyAutoBoundsNodeSerializer();
    assertEquals("ProxyAutoBoundsNode", s.getName());
    assertSame(b.M.T.a.class, s.getNodeClass());
  }

  @Test public void typedSerializer() throws Exception {
    List got = new ArrayList();
    AbstractTypedSerializer s = new AbstractTypedSerializer() {
      protected String getType() { return "T"; }
      protected void writeElement(GraphPort e, XmlOutput w, WriteContext c) { got.add(e); got.add(w); }
    };
    GraphPort g = new GraphPort();
    WriteContext c = new WriteContext(x, null);
    // A value that is not a GraphPort never reaches writeElement. A GraphPort does, together with
    // the context's writer, so got ends up holding exactly g and x.
    s.write(c, "text");
    s.write(c, g);
    assertEquals(Arrays.asList(g, x), got);
    // The first attribute carries the value returned by getType.
    assertEquals("T", ((XmlAttribute) s.getAttributes().toArray()[0]).getValue());
  }

  /**
   * Runs every output handler of a plain NodeRecord's writer setup on one new event built on the
   * lookup, so the event gathers whatever handlers they register.
   */
  static WriteEvent written(Lookup lookup) {
    WriteEvent e = new WriteEvent(lookup);
    for (Object h : new GraphmlSerializerRegistry().createWriterSetup(new NodeRecord()).getOutputHandlers())
      ((OutputHandler) h).writeRealizerSerializer(e);
    return e;
  }

  @Test public void outputHandlers() {
    // When the lookup answers for um, exactly one handler, a SerializerListWriter, is registered
    // at the default precedence. When only other types answer, none is registered.
    WriteEvent e = written(t -> t == um.class ? "r" : null);
    assertEquals("SerializerListWriter", RegistryTest.names(e.getHandlers().keySet()));
    assertSame(Precedence.DEFAULT, e.getHandlers().values().iterator().next());
    assertTrue(written(t -> t == um.class ? null : "r").getHandlers().isEmpty());
  }

  @Test public void keyNamerEntryPath() throws Exception {
    KeyNamer k = new KeyNamer();
    Column c = new Column();
    // Columns are numbered in the order they are first asked for and keep their name on later
    // calls; rows keep a separate count that also starts at 0.
    assertEquals("column_0", k.getColumnName(c));
    assertEquals("column_1", k.getColumnName(new Column()));
    assertEquals("column_0", k.getColumnName(c));
    assertEquals("row_0", k.getRowName(new Row()));
    DataType t = new DataType();
    RealizerEntry r = new RealizerEntry("n", "u", t, "v");
    assertEquals(Arrays.asList("n", "u", t, "v"), Arrays.asList(r.getName(), r.getUri(), r.getType(), r.getValue()));
    ReversedPathRenderingHandler h = new ReversedPathRenderingHandler(x);
    x.writeStartElement("E", "ns");
    // Two calls still yield a single reversedPathRendering attribute on the open E element.
    h.writeReversedPath(null, null, null);
    h.writeReversedPath(null, null, null);
    x.writeEndElement();
    assertEquals("<E xmlns=\"ns\" reversedPathRendering=\"true\"/>", out.toString());
  }
}
