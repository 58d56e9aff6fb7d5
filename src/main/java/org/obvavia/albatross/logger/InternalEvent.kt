/*
 * Log event rendering L, prefix and data as one CRLF-ended line.
 */
package org.obvavia.albatross.logger

open class InternalEvent(private val prefix: String, val data: String) : LogEvent() {
    override fun toString(): String {
        return String.format("L%s%s%s", prefix, data, "\r\n")
    }
}
