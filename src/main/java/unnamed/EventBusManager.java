package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: EventBus's default bus, the one FontSizeDialog posts FontSizeEvent to.
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
