package unnamed;

/**
 * The {@link Scope} a {@link SuspendBridge} passes on: the downstream scope, bound to the bridge.
 */
public final class SuspendBridgeCall implements Scope {
    public final Scope scope;
    public final SuspendBridge bridge;

    public SuspendBridgeCall(Scope scope, SuspendBridge bridge) {
        this.scope = scope;
        this.bridge = bridge;
    }
}
