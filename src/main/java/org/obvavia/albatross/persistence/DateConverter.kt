/*
 * Room type converters between Date and epoch-millisecond Long. A null on either side becomes the
 * current time rather than staying null.
 */
package org.obvavia.albatross.persistence

import androidx.room.TypeConverter
import java.util.Calendar
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        if (timestamp==null){
            return Calendar.getInstance().time
        }
        return Date(timestamp)
    }

    @TypeConverter
    fun toLong(date: Date?): Long? {
        if (date==null) {
            return Calendar.getInstance().time.time
        }
        return date.time
    }
}
