package unnamed;

/**
 * Told when {@link RomInfoProvider#init} has finished.
 */
public interface InitCallback {
    void onInitialized();
}
