/*
 * Loads the content lazily: the first getContentBean call parses the raw JSON resource with Gson
 * and caches the bean, and later calls return that same object.
 */
package unnamed;

import com.google.gson.Gson;
import com.obrevia.app.entity.ContentBean;
import com.zenbetix.fwcjngjvey.R;
import com.zenbetix.fwcjngjvey.init.App;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** The app's content (electricity prices, appliance power usage, tips), read once from res/raw. */
public final class PrefsHelper {

    @NotNull
    public static final PrefsHelper INSTANCE = new PrefsHelper();
    private ContentBean contentBean;

    private PrefsHelper() {
    }

    /**
     * Being synchronized, concurrent first calls parse the resource only once, and every caller
     * gets the same instance.
     */
    @NotNull
    public final synchronized ContentBean getContentBean() {
        if (contentBean == null) {
            // The reader decodes the resource as UTF-8, and try-with-resources closes it even when
            // parsing throws.
            try (Reader reader = new InputStreamReader(App.companion.getContext().getResources()
                    .openRawResource(R.raw.oOOoooOooOooOoOooo), StandardCharsets.UTF_8)) {
                contentBean = new Gson().fromJson(reader, ContentBean.class);
            } catch (IOException e) {
                // A read failure leaves contentBean null, so the next call tries the resource
                // again.
                throw new IllegalStateException(e);
            }
        }
        return contentBean;
    }
}
