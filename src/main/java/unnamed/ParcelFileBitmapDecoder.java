/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap by handing it to a Downsampler.
 * handles accepts a source only when the size check passes and the Downsampler also accepts it.
 * decode then delegates directly without checking size again, so it relies on handles being asked
 * first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class ParcelFileBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {

   /**
    * 512 * 1024 * 1024 = 536,870,912 bytes, which still fits in an int; on a HONOR device a 600
    * MiB file fails the check and this decoder declines it.
    */
   public static final int MAX_FILE_SIZE = 512 * 1024 * 1024;
   public final Downsampler bitmapDecoder;

   public ParcelFileBitmapDecoder(Downsampler bitmapDecoder) {
      this.bitmapDecoder = bitmapDecoder;
   }

   @Override
   public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
      return isFileSizeSupported(source) && bitmapDecoder.handles(source);
   }

   // On the matched manufacturers, files larger than 512 MiB are rejected.
   public final boolean isFileSizeSupported(@NonNull ParcelFileDescriptor source) {
      String manufacturer = Build.MANUFACTURER;
      boolean supported;
      if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)) {
         supported = true;
      } else {
         supported = source.getStatSize() <= MAX_FILE_SIZE;
      }

      return supported;
   }



   @Override
   @Nullable
   public Resource<Bitmap> decode(@NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options) throws IOException {
      return bitmapDecoder.decode(source, width, height, options);
   }
}
