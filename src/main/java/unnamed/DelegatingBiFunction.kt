package unnamed

import kotlin.Pair as ValuePair
import kotlin.jvm.functions.Function2 as BinaryFunction
import unnamed.PairLambda as LambdaBase

/** Kotlin's Lambda of a pair result, the base of [DelegatingBiFunction]. */
typealias PairLambda = kotlin.jvm.internal.Lambda<ValuePair<*, *>>

object DelegatingBiFunction : LambdaBase(2), BinaryFunction<Any?, Any?, ValuePair<*, *>> {
    /**
     * Builds a pair of the two arguments, keeping call order.
     */
    override fun invoke(a: Any?, b: Any?) = ValuePair<Any?, Any?>(a, b)
}
