/*
 * toString hashes the cleartext, SHA-512 by default, and returns the digest as hex.
 */
package org.obvavia.albatross.data

import java.security.MessageDigest

class UserPassword (private val cleartextPassword : String, private val algo : String = "SHA-512") {
    override fun toString() : String {
        val md = MessageDigest.getInstance(algo)
        md.update(cleartextPassword.toByteArray ())

        // Two lowercase digits per byte: SHA-512's 64 bytes give 128 characters.
        return md.digest ().joinToString ("") { "%02x".format (it) }
    }
}
