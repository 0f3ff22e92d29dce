/* Checks the fallback and poly-line edge serializers. */
package io.graphml.serialization;

import static org.junit.Assert.*;

import b.M.*;
import b.lookup.BaseGraph;
import b.o.A.input.*;
import b.o.A.n.*;
import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Element;

public class EdgeSerializerTest {
  /**
   * Collects the message of every record sent to the b.util.Log logger. The filter returns the
   * result of ArrayList.add, which is true, so records still pass through. The list is static and
   * shared by all tests, so the checks read only its last entry.
   */
  static final List LOG = new ArrayList();
  static final Logger L = Logger.getLogger("b.util.Log");
  static {
    L.setFilter(r -> LOG.add(r.getMessage()));
  }
  /**
   * JUnit makes a new instance for each test, so each test writes into its own empty StringWriter.
   */
  StringWriter out = new StringWriter();
  XmlOutput x = new XmlOutput(out);
  FallbackEdgeRealizerSerializer f = FallbackEdgeRealizerSerializer.getInstance();
  PolyLineEdgeSerializer p = new PolyLineEdgeSerializer();
  WriterSetup s = new GraphmlSerializerRegistry().createWriterSetup(new BaseGraph());

  /**
   * Parses the text namespace-aware, so a prefixed element keeps its namespace URI, and returns
   * the root element.
   */
  static Element xml(String s) throws Exception {
    DocumentBuilderFactory d = DocumentBuilderFactory.newInstance();
    d.setNamespaceAware(true);
    return d.newDocumentBuilder().parse(new ByteArrayInputStream(s.getBytes())).getDocumentElement();
  }

  @Test public void fallback() throws Exception {
    f.serialize(new EdgeRenderer(), x, null);
    String m = "FallbackEdgeRealizerSerializer for unknown EdgeRealizer class b.M.EdgeRenderer";
    assertEquals("<!--" + m + "-->", out.toString());
    assertEquals("Using " + m, LOG.get(LOG.size() - 1));
    // The log names the unknown element as its namespace URI, a colon, then its local name.
    f.parse(null, xml("<a:E xmlns:a='urn:x'/>"), null);
    assertEquals("Using FallbackEdgeRealizerSerializer for unknown element urn:x:E", LOG.get(LOG.size() - 1));
    assertTrue(f.ignoresUnknownRealizers(null, new WriteContext(x, s)));
    // createRealizer copies the graph's default renderer: the result is a different instance that
    // keeps smoothedBends set to true.
    NodeRecord g = new NodeRecord();
    ((Qo) g.getDefaultEdgeRenderer()).setSmoothedBends(true);
    EdgeRenderer c = f.createRealizer(null, new ParseContext(g));
    assertNotSame(g.getDefaultEdgeRenderer(), c);
    assertTrue(((Qo) c).isSmoothedBends());
  }

  @Test public void fallbackOtherwise() {
    // With every writer property false, the fallback no longer ignores unknown realizers. A
    // BaseGraph has no default renderer to copy, so creating one fails with ParseException.
    s.getProperties().replaceAll((k, v) -> false);
    assertFalse(f.ignoresUnknownRealizers(null, new WriteContext(x, s)));
    assertThrows(ParseException.class, () -> f.createRealizer(null, new ParseContext(new BaseGraph())));
  }

  @Test public void polyLine() throws Exception {
    Qo q = new Qo();
    p.serialize(q, x, null);
    q.setSmoothedBends(true);
    p.serialize(q, x, null);
    String b = "<BendStyle xmlns=\"" + p.getNamespace() + "\" smoothed=\"";
    assertEquals(b + "false\"/>" + b + "true\"/>", out.toString());
    assertTrue(p.createRealizer(null, null) instanceof Qo);
  }

  @Test public void bendStyles() throws Exception {
    Qo q = new Qo();
    // A new Qo starts unsmoothed, so ending true means 'TRUE' counts as true in any letter case.
    // It also means the X element is skipped and a BendStyle without the attribute leaves the flag
    // alone.
    p.parse(q, xml("<E><BendStyle smoothed='TRUE'/> <X smoothed='false'/><BendStyle/></E>"), null);
    assertTrue(q.isSmoothedBends());
    // 'yes' reads as false, and the later BendStyle overrides the earlier one.
    p.parse(q, xml("<E><BendStyle smoothed='true'/><BendStyle smoothed='yes'/></E>"), null);
    assertFalse(q.isSmoothedBends());
  }
}
