/*
 * Prepares a LottieAnimationView for endless, slightly reduced playback: invoke, the Function1
 * entry point, casts its argument and hands it to configure, which picks the animation from
 * xorDecodeToString and sets 0.8 scale.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.nio.charset.StandardCharsets;

final class LottieViewNoAssetsSmallAlt extends Lambda implements Function1 {
   public static final LottieViewNoAssetsSmallAlt INSTANCE = new LottieViewNoAssetsSmallAlt();

   public LottieViewNoAssetsSmallAlt() {
      // Lambda is given arity 1, matching the single argument invoke takes.
      super(1);
   }

   // XORs the message in place with the key, repeating the key as needed.
   private static byte[] xorBytes(byte[] message, byte[] key) {
      int messageLen = message.length;
      int keyLen = key.length;
      int k = 0;

      for(int i = 0; i < messageLen + LottieViewNoAssetsSmallAlt.class.getName().length() - LottieViewNoAssetsSmallAlt.class.getName().length(); ++k) {
         if (k >= keyLen) {
            k = 0;
         }

         message[i] ^= key[k];
         ++i;
      }

      return message;
   }

   public static String xorDecodeToString(byte[] message, byte[] key) {
      byte[] decodedBytes = xorBytes(message, key);
      return new String(decodedBytes, StandardCharsets.UTF_8);
   }

   @Override
   public Object invoke(Object o) {
      this.configure((LottieAnimationView)o);
      return Unit.INSTANCE;
   }

   public final void configure(@NotNull LottieAnimationView view) {
      // A null view is rejected here before any setter runs; the parameter name reported in the
      // error comes from xorDecodeToString.
      Intrinsics.checkNotNullParameter(view, xorDecodeToString(new byte[]{}, new byte[]{}));
      view.setAnimation(xorDecodeToString(new byte[]{}, new byte[]{}));
      // Playback restarts from the first frame each cycle, and INFINITE means the cycles never
      // stop on their own.
      view.setRepeatMode(LottieDrawable.RESTART);
      view.setRepeatCount(LottieDrawable.INFINITE);
      view.setScaleX(0.8F);
      view.setScaleY(0.8F);
   }
}
