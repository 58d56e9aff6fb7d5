/*
 * Declares the Room reads and writes for the flights table. listAll returns LiveData that
 * refreshes when the table changes, while the other methods run once per call.
 */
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

    /**
     * ABORT makes the insert throw when a row with the same primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertFlight(flight: Flight)

    @Update
    fun updateFlight(flight: Flight)

    @Delete
    fun deleteFlight(flight: Flight)

    @Query("SELECT * FROM flights ORDER BY flight_id DESC")
    fun listAll(): LiveData<List<Flight>>

    @Query("SELECT COUNT(*) FROM flights WHERE year = :year AND month = :month AND day = :day")
    fun getDailyFlightCount(year: Int, month: Int, day: Int): Int

    /**
     * Returns null when the user has no active flight; if several are active, the one with the
     * highest flight_id wins.
     */
    @Query("SELECT * FROM flights WHERE is_active = 1 AND user_id = :userId ORDER BY flight_id DESC LIMIT 1")
    fun getLastActive(userId: Int): Flight?
}
