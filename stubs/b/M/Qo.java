/* Stand-in for the outside library: the poly-line edge renderer, with its smoothed-bends flag. */
package b.M;

public class Qo extends EdgeRenderer {
  private boolean smoothedBends;

  public boolean isSmoothedBends() {
    return smoothedBends;
  }

  public void setSmoothedBends(boolean smoothedBends) {
    this.smoothedBends = smoothedBends;
  }
}
