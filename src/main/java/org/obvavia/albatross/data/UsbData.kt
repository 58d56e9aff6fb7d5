package org.obvavia.albatross.data

class UsbData (internal val data: ByteArray)
