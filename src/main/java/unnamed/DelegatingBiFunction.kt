/*
 * A single shared two-argument function that pairs its arguments.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object DelegatingBiFunction : Lambda<Pair<*, *>>(2), Function2<Any?, Any?, Pair<*, *>> {
    /**
     * Each call returns a new Pair, and null arguments are kept.
     */
    override fun invoke(a: Any?, b: Any?) = Pair<Any?, Any?>(a, b)
}
