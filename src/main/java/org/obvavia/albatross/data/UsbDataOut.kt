/*
 * Same shape as UsbData; the array is stored as passed, not copied.
 */
package org.obvavia.albatross.data

class UsbDataOut (@get:JvmName("getData") internal val data: ByteArray)
