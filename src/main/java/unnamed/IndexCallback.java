/*
 * Callback that receives a single int position when an index changes.
 */
package unnamed;

public interface IndexCallback {
  void onIndexChanged(int pos);
}
