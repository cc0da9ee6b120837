package unnamed;

/**
 * Answer of an asynchronous id lookup.
 */
public interface IdResultCallback {
    void onSuccess(String result);

    void onError(Exception e);
}
