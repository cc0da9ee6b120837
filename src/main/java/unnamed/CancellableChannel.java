/*
 * Declares a channel receiver for Kotlin coroutines that can be iterated and cancelled, plus
 * static bridges for cancel calls that leave out the cause. Each bridge throws if superCall is
 * non-null. Otherwise it reads bit 1 of the mask and passes either null or the given cause to the
 * channel's own method.
 */
package unnamed;

import kotlin.DeprecationLevel;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.channels.ChannelIterator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.concurrent.CancellationException;

@ExperimentalCoroutinesApi
public interface CancellableChannel<E> extends Source<E> {
  @NonNull
  ChannelIterator<E> openIterator();

  void cancel(@Nullable CancellationException cause);

  /**
   * The annotation hides this from Kotlin source and keeps it only for binary compatibility.
   */
  @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
  boolean cancelWithCause(@Nullable Throwable throwable);

  /**
   * Bridges for calls that leave out the optional cause; bit 1 of the mask means "use null".
   */
  final class DefaultArgs {
    public static void cancelDefault(CancellableChannel channel, CancellationException cause, int mask, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
      }
      // For example, mask 1 passes null even when a cause is supplied, while mask 0 passes the
      // cause through unchanged.
      channel.cancel((mask & 1) != 0 ? null : cause);
    }

    public static boolean cancelWithCauseDefault(CancellableChannel channel, Throwable throwable, int mask, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
      }
      return channel.cancelWithCause((mask & 1) != 0 ? null : throwable);
    }
  }
}
