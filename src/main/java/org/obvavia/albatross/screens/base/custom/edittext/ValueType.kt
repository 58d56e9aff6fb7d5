/*
 * Four value-kind constants, STRING, INT, FLOAT and SHORT, with no behavior attached.
 */
package org.obvavia.albatross.screens.base.custom.edittext

enum class ValueType{
    STRING,
    INT,
    FLOAT,
    SHORT
}
