/*
 * Generic single-method callback that is handed one value of type T.
 */
package unnamed;

public interface ValueListener<T> {
  void onValue(T value);
}
