package org.obvavia.albatross.data

/**
 * G-record salts (hex of ASCII digits). The real values are secret and not in this tree:
 * these are PLACEHOLDERS, to be replaced by the real ones outside version control.
 */
val SALT = arrayOf("SALT_0_PLACEHOLDER", "SALT_1_PLACEHOLDER", "SALT_2_PLACEHOLDER", "SALT_3_PLACEHOLDER")
