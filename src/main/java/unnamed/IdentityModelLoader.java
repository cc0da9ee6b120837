package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final IdentityModelLoader<?> instance = new IdentityModelLoader<>();

    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) instance;
    }

    @Deprecated public IdentityModelLoader() { }

    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(model), new LocalDataFetcher<>(model));
    }

    public static class LocalDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public LocalDataFetcher(Model model) {
            this.model = model;
        }

        @Override public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Model> callback) {
            callback.onDataReady(model);
        }

        @Override public void cleanup() { }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override public Class<Model> getDataClass() {
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> instance = new Factory<>();

        @SuppressWarnings("unchecked")
        public static <T> Factory<T> getInstance() {
            return (Factory<T>) instance;
        }

        @Deprecated
        public Factory() { }

        @NonNull
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            return IdentityModelLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
