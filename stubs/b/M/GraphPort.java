/* Stand-in for the outside library: a port of a node, carrying user data. */
package b.M;

public class GraphPort {
  private Object userData;

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }
}
