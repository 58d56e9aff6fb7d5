package org.obvavia.albatross.parser

/*
 * Data lenght error
 */
open class InsufficientPackageLenght(private val msg: String): BinaryError(msg)
