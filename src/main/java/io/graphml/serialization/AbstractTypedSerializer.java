/*
 * Base for DataSerializerBase subclasses that write GraphPort values and tag their output with a
 * type attribute whose text each subclass supplies through getType. writeValue hands only
 * GraphPort values to the subclass's writeElement, together with the context's writer.
 * preprocessValue leaves values unchanged, and getAttributes appends the type attribute to the
 * base attributes.
 */
package io.graphml.serialization;

import b.M.GraphPort;
import b.o.A.n.DataSerializerBase;
import b.o.A.n.WriteContext;
import b.o.A.n.WriteException;
import b.o.A.n.XmlAttribute;
import b.o.A.n.XmlOutput;

import java.util.Collection;

/**
 * Base class for data serializers that add a
 * <code>yfiles.type</code> attribute.
 */
public abstract class AbstractTypedSerializer extends DataSerializerBase {

  protected AbstractTypedSerializer() {}

  /**
   * Returns the string to be used for the
   * <code>yfiles.type</code> attribute.
   * Must be provided by subclasses.
   * @return the type string.
   */
  protected abstract String getType();

  /**
   * Delegates to {@link #writeElement(GraphPort,XmlOutput,WriteContext)}
   * if the value is a {@link GraphPort}.
   * @param context the current context.
   * @param value the value to write.
   * @throws WriteException If writing fails.
   */
  protected void writeValue(WriteContext context, Object value) throws WriteException {
    // Values of any other type, null included, are skipped silently and produce no output.
    if (value instanceof GraphPort) {
      writeElement((GraphPort)value, context.getWriter(), context);
    }
  }

  /**
   * This implementation returns the <code>value</code>.
   */
  protected Object preprocessValue(WriteContext context, Object value) throws WriteException {
    return value;
  }

  /**
   * Writes the element.
   * Must be provided by subclasses.
   * @throws WriteException If writing fails.
   */
  protected abstract void writeElement(GraphPort element, XmlOutput writer, WriteContext context)
    throws WriteException;

  public Collection getAttributes() {
    Collection attributes = super.getAttributes();
    // Adds to the collection the superclass returned, so the type attribute comes after the base
    // attributes and getType is called on each request.
    attributes.add(new XmlAttribute("yfiles.type", null, getType()));
    return attributes;
  }

}
