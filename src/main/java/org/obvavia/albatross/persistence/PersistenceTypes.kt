/*
 * Names three value kinds, each carrying a label string in type.
 */
package org.obvavia.albatross.persistence

enum class PersistenceTypes (val type: String){
    STRING("String"),
    NUMERIC("Numeric"),
    FLOAT("float")
}
