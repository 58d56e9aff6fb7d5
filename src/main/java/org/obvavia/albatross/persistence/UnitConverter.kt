/*
 * Applies a linear conversion, value times slope plus intercept, which defaults to the identity
 * (slope 1, intercept 0).
 */
package org.obvavia.albatross.persistence

class UnitConverter {
    val unit: String = ""
    private val converterId: String = "identity"
    var slope: Float = 1.0f
    var intercept: Float = 0.0f
        private set

    /**
     * Does not change intercept right away; it returns a closure that sets it when invoked.
     */
    fun setIntercept(n:Float): () -> Unit {
        return { -> this.intercept = n }
    }

    /**
     * With slope 1.8 and intercept 32, convert(10) gives 50.
     */
    fun convert(value: Float):Float {
        return value * slope + intercept
    }
}
