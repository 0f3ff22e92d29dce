/* Stand-in for the outside library: the order in which handlers of a write event run. */
package b.o.A;

public final class Precedence {
  public static final Precedence DEFAULT = new Precedence();

  private Precedence() {
  }
}
