/*
 * Logger lifecycle events, each carrying a lowercase string identifier in type.
 */
package org.obvavia.albatross.logger

enum class LoggerEvent(val type: String) {
    INFLIGHT("in_flight"),
    LOG_CREATED("log_created"),
    END_DETECTED("end_detected")
}
