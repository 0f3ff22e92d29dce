/*
 * Stand-in for the outside library: base of data serializers. write hands one value through
 * preprocessValue to writeValue; the base gives no attributes and writes nothing of its own.
 */
package b.o.A.n;

import java.util.ArrayList;
import java.util.Collection;

public class DataSerializerBase {
  /** Returns a new collection of the attributes of the data's key element. */
  public Collection getAttributes() {
    return new ArrayList();
  }

  /** Writes one value with the given context. */
  public void write(WriteContext context, Object value) throws WriteException {
    writeValue(context, preprocessValue(context, value));
  }

  protected Object preprocessValue(WriteContext context, Object value) throws WriteException {
    return value;
  }

  protected void writeValue(WriteContext context, Object value) throws WriteException {
  }
}
