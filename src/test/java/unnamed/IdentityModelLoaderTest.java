/*
 * Checks that IdentityModelLoader, registered in a Glide Registry for StringBuilder, builds load
 * data keyed by the model. Its fetcher reports a local source and hands back the very model object
 * it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdentityModelLoaderTest {

    @Test
    public void registeredLoaderHandsBackTheModelItWasGiven() {
        // The loader is registered with StringBuilder as both model and data class, so lookups for
        // a StringBuilder model find it.
        Registry registry = new Registry()
                .append(StringBuilder.class, StringBuilder.class, IdentityModelLoader.Factory.<StringBuilder>getInstance());
        StringBuilder model = new StringBuilder("model");
        List<ModelLoader<StringBuilder, ?>> loaders = registry.getModelLoaders(model);
        // Only the one appended loader handles this model.
        assertEquals(1, loaders.size());

        ModelLoader.LoadData<?> loadData = loaders.get(0).buildLoadData(model, 10, 10, new Options());
        // The source key wraps the model itself, so equal models give equal keys.
        assertEquals(new ObjectKey(model), loadData.sourceKey);
        assertEquals(DataSource.LOCAL, loadData.fetcher.getDataSource());
        assertSame(StringBuilder.class, loadData.fetcher.getDataClass());
        Object[] received = new Object[1];
        // The callback must receive the model itself. A load failure throws, which fails the test.
        loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override public void onDataReady(Object data) { received[0] = data; }
            @Override public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        });
        // received is checked right after loadData returns, so the fetcher must deliver the data
        // before returning.
        assertSame(model, received[0]);
    }
}
