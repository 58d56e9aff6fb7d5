package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.obvavia.albatross.flight.MapEntity.PenaltyZone

/**
 * penaltyZones is stored as a JSON text column through PenaltyZoneListConverter.
 */
@Entity(tableName = "tasks")
data class FlightTaskData(@PrimaryKey(autoGenerate = true) @ColumnInfo var flightTaskId: Int = 0,
                          @ColumnInfo var taskName: String = "",
                          @ColumnInfo var originLat: Float = 0f,
                          @ColumnInfo var originLon: Float = 0f,
                          @ColumnInfo var direction: Float = 0f,
                          @ColumnInfo var height: Int = 500,
                          @ColumnInfo var taskLength: Int = 500,
                          @ColumnInfo var durationMinutes: Int = 30,
                          @ColumnInfo var selected: Boolean = false,
                          @ColumnInfo var elevation: Int = 0,
                          @ColumnInfo var penaltyZones: List<PenaltyZone> = emptyList()) {

    /**
     * Only the name is checked; it must be at least four characters, so "Task" passes and "abc"
     * fails.
     */
    fun validate(): Boolean {
        return taskName.length > 3
    }
}
