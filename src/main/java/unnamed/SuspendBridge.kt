package unnamed

/** Passes the scope on to [suspendable], wrapped in a [SuspendBridgeCall] bound to this bridge. */
class SuspendBridge(@JvmField val suspendable: Suspendable, @JvmField val function: Function2<*, *, *>) :
    Suspendable {

    /**
     * Delegates to suspendable; function is never invoked directly by this method.
     */
    override suspend fun execute(scope: Scope) =
        suspendable.execute(SuspendBridgeCall(scope, this))
}
