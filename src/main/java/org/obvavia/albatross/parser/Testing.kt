package org.obvavia.albatross.parser

/**
 * Prints "4" left-padded with zeros to five characters: 00004.
 */
fun main() {
    val s = "4"
    val ss = String.format("%s", s).padStart(5, '0')
    println(ss)
}
