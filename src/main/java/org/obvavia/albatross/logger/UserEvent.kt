/*
 * Renders a user event as an E record ending in CRLF.
 */
package org.obvavia.albatross.logger

open class UserEvent(val timestamp: String, val type: String) : LogEvent() {

    override fun toString(): String {
        return String.format("E%s%s%s", timestamp, type, RecordUtils.EOL)
    }
}
