/*
 * Encodes the type byte followed by name and surname, each passed through makeCharArray with size
 * 8.
 */
package org.obvavia.albatross.parser

class PilotSettings(val pilotName: String, val pilotSurname: String ) : Binary() {
    companion object {
        val AlbatrossPackageType: Byte = 0x5
    }

    override fun wrap(): ByteArray {
        val name = makeCharArray(pilotName, 8)

        val surname = makeCharArray(pilotSurname, 8)
        return byteArrayOf(AlbatrossPackageType, *name, *surname)
    }
}
