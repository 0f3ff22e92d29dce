/*
 * Reads and writes the poly-line edge renderer of class b.M.Qo by adding one child element,
 * BendStyle, to the generic edge handling; its smoothed attribute maps to the renderer's
 * smoothed-bends flag. Both parse and serialize run the base class first and then cast the
 * renderer to Qo, so they need a Qo instance.
 */
package io.graphml.serialization;

import b.M.EdgeRenderer;
import b.M.Qo;
import b.o.A.input.ParseContext;
import b.o.A.input.ParseException;
import b.o.A.n.WriteContext;
import b.o.A.n.WriteException;
import b.o.A.n.XmlOutput;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PolyLineEdgeSerializer extends AbstractEdgeSerializer {

  /**
   * Filled by getRealizerClass on its first call and reused afterwards.
   */
  static Class polyLineRealizerClass;

  public String getName(){
    return "PolyLineEdge";
  }

  public String getNamespace(){
    return "http://www.yworks.com/xml/graphml";
  }

  public Class getRealizerClass(){
    return polyLineRealizerClass == null ?
        (polyLineRealizerClass = loadClass("b.M.Qo")) : polyLineRealizerClass;
  }

  public void parse(EdgeRenderer realizer, Node node, ParseContext context) throws ParseException {
    super.parse(realizer, node, context);
    // Throws ClassCastException if the renderer is not a Qo.
    Qo e = ((Qo) realizer);
    NodeList nodeList = node.getChildNodes();
    if (nodeList != null)
      for (int i = 0; i < nodeList.getLength(); ++i) {
        Node subNode = nodeList.item(i);
        // Non-element children such as whitespace text are skipped; every BendStyle element is
        // applied in document order, so the last one that has a smoothed attribute wins.
        if (subNode.getNodeType() == Node.ELEMENT_NODE &&
            "BendStyle".equals(subNode.getLocalName())) {
          Node smoothed = subNode.getAttributes().getNamedItem("smoothed");
          // A missing attribute leaves the flag unchanged; Boolean.valueOf returns true only for
          // "true" in any letter case, so "yes" or "1" clears the flag.
          if (smoothed != null)
            e.setSmoothedBends(Boolean.valueOf(smoothed.getNodeValue()).booleanValue());
        }
      }
  }

  public void serialize(EdgeRenderer realizer, XmlOutput w, WriteContext context) throws WriteException {
    super.serialize(realizer, w, context);
    Qo e = (Qo)realizer;
    w.writeStartElement("BendStyle", "http://www.yworks.com/xml/graphml")
        .writeAttribute("smoothed", e.isSmoothedBends())
        .writeEndElement();
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      // Turns the checked exception into an Error that keeps the original message, so callers need
      // no throws clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
