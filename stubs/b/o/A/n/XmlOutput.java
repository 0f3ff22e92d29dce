/*
 * Stand-in for the outside library: writes XML text to a Writer, flushing after each write. Every
 * element declares its namespace as the default one. A start tag stays open for attributes until
 * the next element, comment or end; an element with no content is written as an empty tag.
 */
package b.o.A.n;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedList;

public class XmlOutput {
  private final Writer out;
  private final LinkedList names = new LinkedList();
  private StringBuffer tag;

  public XmlOutput(Writer out) {
    this.out = out;
  }

  public XmlOutput writeStartElement(String localName, String namespace) throws WriteException {
    closeTag(">");
    names.addFirst(localName);
    tag = new StringBuffer("<").append(localName);
    addAttribute("xmlns", namespace);
    return this;
  }

  public XmlOutput writeAttribute(String name, boolean value) {
    addAttribute(name, String.valueOf(value));
    return this;
  }

  /** Adds an attribute to the start tag that is still open. */
  public void addAttribute(String name, String value) {
    tag.append(' ').append(name).append("=\"")
        .append(value.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;"))
        .append('"');
  }

  public void writeEndElement() throws WriteException {
    String name = (String) names.removeFirst();
    if (tag != null) {
      closeTag("/>");
    } else {
      write("</" + name + ">");
    }
  }

  public void writeComment(String text) throws WriteException {
    closeTag(">");
    write("<!--" + text + "-->");
  }

  private void closeTag(String end) throws WriteException {
    if (tag != null) {
      String text = tag.append(end).toString();
      tag = null;
      write(text);
    }
  }

  private void write(String text) throws WriteException {
    try {
      out.write(text);
      out.flush();
    } catch (IOException e) {
      throw new WriteException(e.toString());
    }
  }
}
