/*
 * Wraps raw bytes; JvmName gives Java callers getData despite internal visibility.
 */
package org.obvavia.albatross.data

class UsbData (@get:JvmName("getData") internal val data: ByteArray)
