/*
 * String constants naming supported device models, kept in an annotation retained at runtime.
 */
package org.obvavia.albatross.data

@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceType {
    companion object {
        const val UNKNOWN = "unknown"
        const val SNIPE = "Snipe"
        const val T3000 = "T3000"
        const val FINCH = "Finch"
        const val FLY_MATE = "FlyMate"
    }
}
