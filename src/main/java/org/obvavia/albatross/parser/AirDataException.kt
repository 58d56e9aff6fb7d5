/*
 * Exception thrown when a packet's type byte does not mark air data.
 */
package org.obvavia.albatross.parser

class AirDataException(message: String) : Exception(message)
