/*
 * Exception carrying a message, thrown when a package cannot be built.
 */
package org.obvavia.albatross.parser

open class BinaryError(private val msg : String) : Exception(msg) {}
