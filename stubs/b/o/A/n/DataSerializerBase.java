/* Stand-in for the outside library: base of data serializers; the base gives no attributes of its own. */
package b.o.A.n;

import java.util.ArrayList;
import java.util.Collection;

public class DataSerializerBase {
  /** Returns a new collection of the attributes of the data's key element. */
  public Collection getAttributes() {
    return new ArrayList();
  }
}
