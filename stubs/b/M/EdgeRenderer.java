/* Stand-in for the outside library: draws an edge; createCopy gives a copy of the same class. */
package b.M;

public class EdgeRenderer implements Cloneable {
  public EdgeRenderer createCopy() {
    try {
      return (EdgeRenderer) clone();
    } catch (CloneNotSupportedException e) {
      throw new Error(e);
    }
  }
}
