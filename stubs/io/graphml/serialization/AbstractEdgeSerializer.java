/*
 * Stand-in for the GraphML engine: base of the edge serializers: a subclass names its element,
 * namespace and renderer class. The base reads and writes no content of its own; subclasses add
 * theirs after calling it. On input, createRealizer makes a new instance of the renderer class
 * through its no-arg constructor, and a class that cannot be instantiated (none, abstract, no such
 * constructor) is a ParseException.
 */
package io.graphml.serialization;

import b.M.EdgeRenderer;
import b.o.A.input.ParseContext;
import b.o.A.input.ParseException;
import b.o.A.n.WriteContext;
import b.o.A.n.WriteException;
import b.o.A.n.XmlOutput;

import org.w3c.dom.Node;

/**
 * Base class for serializers of edge renderers.
 */
public abstract class AbstractEdgeSerializer implements EdgeSerializer {

  public abstract String getName();

  public abstract String getNamespace();

  public abstract Class getRealizerClass();

  public void parse(EdgeRenderer realizer, Node node, ParseContext context) throws ParseException {
  }

  public void serialize(EdgeRenderer realizer, XmlOutput w, WriteContext context) throws WriteException {
  }

  public EdgeRenderer createRealizer(Node node, ParseContext context) throws ParseException {
    try {
      return (EdgeRenderer) getRealizerClass().newInstance();
    } catch (Exception e) {
      throw new ParseException("cannot create a realizer for " + getName() + ": " + e);
    }
  }
}
