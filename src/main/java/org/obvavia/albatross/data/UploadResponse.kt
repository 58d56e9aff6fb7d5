/*
 * Reply holding an integer status and flight list, defaulting to zero and empty.
 */
package org.obvavia.albatross.data

data class UploadResponse (
    val status: Int = 0,
    val flights: List<Int> = emptyList<Int>()
)
