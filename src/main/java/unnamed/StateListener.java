/*
 * Single-method callback that receives a completion flag and a next index.
 */
package unnamed;

public interface StateListener {
  void onStateChanged(boolean complete, int nextIndex);
}
