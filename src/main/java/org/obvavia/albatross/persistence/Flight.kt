package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flights")
class Flight {
    constructor()
    constructor(
        flightId: Int,
        profile_id: Int,
        userId: Int,
        year: Int,
        month: Int,
        day: Int,
        flightOfDay: Int,
        isActive: Boolean,
        ended: Boolean
    ) {
        this.flightId = flightId
        this.profile_id = profile_id
        this.userId = userId
        this.year = year
        this.month = month
        this.day = day
        this.flightOfDay = flightOfDay
        this.isActive = isActive
        this.ended = ended
    }

    /**
     * Room treats 0 as unset and generates the id on insert. The second constructor passes
     * flightId through, so passing 0 there also creates a new row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "flight_id")
    var flightId: Int = 0

    /**
     * The Kotlin field default is 1; the column itself has no default.
     */
    @ColumnInfo(name = "profile_id")
    var profile_id: Int = 1

    @ColumnInfo(name = "user_id")
    var userId: Int = 1

    @ColumnInfo(name = "year")
    var year: Int = 0

    @ColumnInfo(name = "month")
    var month: Int = 0

    @ColumnInfo(name = "day")
    var day: Int = 0

    @ColumnInfo(name = "flight_of_day")
    var flightOfDay: Int = 1

    @ColumnInfo(name = "is_active")
    var isActive: Boolean = false

    @ColumnInfo(name = "ended")
    var ended: Boolean = false
}
