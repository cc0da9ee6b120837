package unnamed

/** A source that hands its work to the given [Scope] when executed. */
interface Suspendable {
    suspend fun execute(scope: Scope)
}
