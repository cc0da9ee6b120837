/*
 * Glide loader for http and https Uris: handles checks the scheme, and buildLoadData rewraps the
 * Uri as a GlideUrl and passes the work to urlLoader. UriLoaderFactory builds one per registry
 * with a GlideUrl-to-InputStream loader, so this type's own code carries no network logic.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A ModelLoader that handles Uris with http/https schemes by delegating to a url-based loader.
 *
 * @param <Data> The type of data that will be loaded from an http/https url.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public UriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // getScheme is null for a relative Uri, and contains(null) is false then. The match is
        // case-sensitive, so a scheme of "HTTP" is not handled.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // The whole string form, including query and fragment, becomes the GlideUrl, and width,
        // height and options pass through unchanged.
        return urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The GlideUrl loader comes from whatever is registered with multiFactory at build
            // time.
            return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
