/*
 * Serializable tracking mode with loading and error flags; each setter clears the other flag, so
 * both are never true together.
 */
package org.obvavia.albatross.data

import java.io.Serializable

data class TrackingStatus(var mode: TrackingMode = TrackingMode.NONE) : Serializable {
    /**
     * These body properties are left out of the data-class equals, copy and toString.
     */
    private var loading = false
    private var error = false

    fun isLoading(): Boolean = loading

    fun setError(error: Boolean) {
        loading = false
        this.error = error
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        error = false
    }
}
