/*
 * Enum type pairing each of its constants with a mutable valueKey string.
 */
package org.obvavia.albatross.data

enum class NavboxSelectionType(var valueKey: String)
