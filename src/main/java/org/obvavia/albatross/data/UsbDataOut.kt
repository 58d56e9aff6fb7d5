package org.obvavia.albatross.data

class UsbDataOut (internal val data: ByteArray)
