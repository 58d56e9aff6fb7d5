/*
 * Log event rendering its data as one CRLF-ended line prefixed G0.
 */
package org.obvavia.albatross.logger

open class GRecordEvent(private val data:String) : LogEvent() {

    override fun toString(): String {
        return String.format("G0%s%s", data, "\r\n")
    }

}
