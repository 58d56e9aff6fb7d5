/*
 * Sealed base type for DeviceEvent, GRecordEvent and InternalEvent.
 */
package org.obvavia.albatross.logger

sealed class LogEvent
