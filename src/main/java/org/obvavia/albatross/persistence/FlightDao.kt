package org.obvavia.albatross.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FlightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFlight(flight: Flight)

    @Update
    fun updateFlight(flight: Flight)

    @Delete
    fun deleteFlight(flight: Flight)

    @Query("select * from flights")
    fun listAll(): LiveData<List<Flight>>

    /**
     * The date column holds epoch milliseconds, so it is divided by 1000 before unixepoch; the
     * match is on the UTC calendar day.
     */
    @Query("select id from flights where date(date/1000, 'unixepoch') = date(:year || '-' || :month || '-' || :day)")
    fun getDailyFlightCount(year: Int, month: Int, day: Int): Int

    /**
     * Newest flight by date for the given gliderId; the parameter is named userId but filters on
     * gliderId.
     */
    @Query("select * from flights where gliderId = :userId order by date desc limit 1")
    fun getLastActive(userId: Int): Flight
}
