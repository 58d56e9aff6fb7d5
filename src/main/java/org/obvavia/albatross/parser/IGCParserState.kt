/*
 * Declares the two parser states, OK and EXPECT_EOL.
 */
package org.obvavia.albatross.parser

enum class IGCParserState {
    OK,
    EXPECT_EOL
}
