/*
 * Single-method callback interface that receives a non-null ResultHandler parameterised by the
 * result type T.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Callback<T> {

    void onResult(@NonNull final ResultHandler<T> handler);

}
