/*
 * Tests a Glide decoder that reads a bitmap from a ParcelFileDescriptor: it decodes a small PNG
 * through a Downsampler, and refuses files above a size limit on certain device makers. Both tests
 * open real files from a temporary folder. The reported manufacturer is switched through
 * Robolectric's build shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ParcelFileBitmapDecoderTest {
    /**
     * TemporaryFolder creates the files for each test and deletes them afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One decoder with a 1 MiB bitmap pool and a default array pool serves both tests; display
     * metrics come from the Robolectric application.
     */
    private final ParcelFileBitmapDecoder decoder = new ParcelFileBitmapDecoder(new Downsampler(
            // No header parser: on the JVM closing a stream over the descriptor closes the descriptor.
            Collections.emptyList(),
            RuntimeEnvironment.getApplication().getResources().getDisplayMetrics(),
            new LruBitmapPool(1024 * 1024), new LruArrayPool()));

    @Test
    public void decodesABitmapFromTheDescriptorOfAPng() throws Exception {
        // A 6 by 4 red bitmap is written out as a lossless PNG, matching the width and height
        // later passed to decode.
        Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File png = tmp.newFile("red.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(source.compress(Bitmap.CompressFormat.PNG, 100, out));
        }

        // Left open: closing a descriptor needs java.io opened to Robolectric on the JVM.
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
        // Under the default manufacturer handles must accept this small file before decode is
        // tried.
        assertTrue(decoder.handles(fd, new Options()));
        Resource<Bitmap> resource = decoder.decode(fd, 6, 4, new Options());
        assertNotNull(resource);
        // Robolectric's (legacy) BitmapFactory closes the descriptor after Glide's size pass, so the
        // pixel pass gets its stand-in bitmap: only that a bitmap comes back can be checked here.
        assertNotNull(resource.get());
        // getSize must report the bitmap's allocated byte count, which Glide uses for pool
        // accounting.
        assertEquals(resource.get().getAllocationByteCount(), resource.getSize());
    }

    @Test
    public void refusesFilesOver512MiBOnlyOnTheMatchedMakers() throws Exception {
        File big = tmp.newFile("big.bin");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // 600 MiB lies above the 512 MiB limit the test names, without any bytes being
            // written.
            file.setLength(600L * 1024 * 1024); // sparse
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(big, ParcelFileDescriptor.MODE_READ_ONLY);
        // Before the manufacturer is changed the size check passes, so the limit applies only to
        // the matched makers.
        assertTrue(decoder.isFileSizeSupported(fd));
        ShadowBuild.setManufacturer("HUAWEI");
        assertFalse(decoder.handles(fd, new Options()));
        // The lower-case maker name is refused as well, so the match does not depend on case.
        ShadowBuild.setManufacturer("honor");
        assertFalse(decoder.isFileSizeSupported(fd));
    }
}
