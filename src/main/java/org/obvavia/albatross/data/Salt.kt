package org.obvavia.albatross.data

/**
 * G-record salts (hex of ASCII digits). The real values are secret and not in this tree.
 * PLACEHOLDERS: each is "30" (the digit 0), which adds nothing to the digest, so a G record is
 * still written; the real salts are to be supplied outside version control.
 */
val SALT = arrayOf("30", "30", "30", "30")
