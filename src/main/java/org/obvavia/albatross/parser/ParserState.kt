/*
 * Parser states, in the order one frame's bytes are consumed.
 */
package org.obvavia.albatross.parser

enum class ParserState(val state: String) {
    WAIT_FOR_STX("waitForStx"),
    GET_DATA_LEN("getDataLen"),
    XOR_SEED("xorSeed"),
    DATA("data"),
    CRC1("crc1"),
    CRC2("crc2"),
    WAIT_FOR_ETX("etx"),
}
