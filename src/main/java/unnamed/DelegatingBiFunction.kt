package unnamed

object DelegatingBiFunction : LambdaBase(2), BinaryFunction<Any?, Any?, ValuePair<*, *>> {
    /**
     * Builds a pair of the two arguments, keeping call order.
     */
    override fun invoke(a: Any?, b: Any?) = PairFactory.pairOf<Any?, Any?>(a, b)
}
