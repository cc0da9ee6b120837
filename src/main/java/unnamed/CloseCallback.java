package unnamed;

/**
 * Told when a full-screen ad closes, or fails to load.
 */
public interface CloseCallback {
    void onClose();
}
