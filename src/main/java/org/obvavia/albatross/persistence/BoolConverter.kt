/*
 * Room converters that store Booleans as 1 or 0. Null stores 0, and any positive value reads back
 * true.
 */
package org.obvavia.albatross.persistence

import androidx.room.TypeConverter

class BoolConverter {
    @TypeConverter
    fun toInt(value: Boolean?): Int {
        return if (value == true) 1 else 0
    }

    @TypeConverter
    fun toBool(value: Int): Boolean {
        return value > 0
    }
}
