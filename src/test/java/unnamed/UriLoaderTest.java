/*
 * Registers UriLoader's factory next to Glide's HttpGlideUrlLoader, then checks two cases. http
 * and https Uris must become URL loads with an HttpUrlFetcher, and a file Uri must find no loader.
 * The GlideUrl loader is registered too, because the expected fetcher is the kind it builds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UriLoaderTest {

    @Test
    public void buildsUrlLoadDataForHttpAndHttpsAndRefusesOtherSchemes() {
        Registry registry = new Registry()
                .append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory())
                .append(Uri.class, InputStream.class, new UriLoader.UriLoaderFactory());

        for (String url : new String[] {"http://example.com/a.png", "https://example.com/b.png"}) {
            Uri uri = Uri.parse(url);
            List<ModelLoader<Uri, ?>> loaders = registry.getModelLoaders(uri);
            // Exactly one loader must claim each web Uri.
            assertEquals(1, loaders.size());
            ModelLoader.LoadData<?> loadData = loaders.get(0).buildLoadData(uri, 10, 10, new Options());
            // The source key must equal a GlideUrl of the same string, so the cache key matches a
            // direct URL load.
            assertEquals(new GlideUrl(url), loadData.sourceKey);
            assertTrue(loadData.fetcher instanceof HttpUrlFetcher);
        }

        try {
            // getModelLoaders throws when no loader handles the model, rather than returning an
            // empty list.
            registry.getModelLoaders(Uri.parse("file:///sdcard/a.png"));
            fail("a file Uri must not be handled");
        } catch (Registry.NoModelLoaderAvailableException expected) {
            // Refused.
        }
    }
}
