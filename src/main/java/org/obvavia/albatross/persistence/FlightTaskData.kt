/*
 * Defines one flight_tasks row: a named task with origin coordinates, direction, size, duration
 * and penalty zones, the last stored as JSON text through PenaltyZoneListConverter.
 */
package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.obvavia.albatross.flight.MapEntity.PenaltyZone

/**
 * The property taskLength is stored in the column named length; the other unnamed columns take
 * their property names.
 */
@Entity(tableName = "flight_tasks")
data class FlightTaskData(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "flight_task_id") var flightTaskId: Int = 0,
                          @ColumnInfo(name = "task_name") var taskName: String = "",
                          @ColumnInfo(name = "origin_lat") var originLat: Float = 0f,
                          @ColumnInfo(name = "origin_lon") var originLon: Float = 0f,
                          @ColumnInfo var direction: Float = 0f,
                          @ColumnInfo var height: Int = 500,
                          @ColumnInfo(name = "length") var taskLength: Int = 500,
                          @ColumnInfo(name = "duration_minutes") var durationMinutes: Int = 30,
                          @ColumnInfo var selected: Boolean = false,
                          @ColumnInfo var elevation: Int = 0,
                          @ColumnInfo(name = "penalty_zones") @TypeConverters(PenaltyZoneListConverter::class) var penaltyZones: List<PenaltyZone> = emptyList()) {

    /**
     * Passes only names longer than three characters, so "abcd" is valid and "abc" is not; no
     * other field is checked.
     */
    fun validate(): Boolean {
        return taskName.length > 3
    }
}
