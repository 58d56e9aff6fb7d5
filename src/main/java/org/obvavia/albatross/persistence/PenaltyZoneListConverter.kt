/*
 * Converts penalty zone lists to and from JSON text for Room. Null or unparsable input reads as an
 * empty list, and null is written as "[]".
 */
package org.obvavia.albatross.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.obvavia.albatross.flight.MapEntity.PenaltyZone

class PenaltyZoneListConverter {

    @TypeConverter
    fun toPenaltyZoneList(value: String?): List<PenaltyZone> {
        if (value != null) {
            try {
                // The TypeToken keeps the List<PenaltyZone> element type that erasure would drop,
                // so Gson builds PenaltyZone objects rather than generic maps.
                val typeToken = object: TypeToken<List<PenaltyZone>?>() {}.type
                return Gson().fromJson(value, typeToken)
            } catch (e: Exception) {
                // malformed JSON: fall through to the empty list
            }
        }
        return emptyList()
    }

    @TypeConverter
    fun toPenaltyZoneListJSON(value: List<PenaltyZone>?): String {
        var result: String = "[]"
        if (value != null) {
            try {
                result = Gson().toJson(value)
            } catch (e: Exception) {
                // serialization failed: keep the empty array
            }
        }
        return result
    }

}
