/*
 * Room access for StateStorage rows. Whole rows are written with insert or update, single columns
 * with updateTask and updateBallast, and both column updates default to the key "last_task".
 */
package org.obvavia.albatross.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StateStorageDao {

    /**
     * REPLACE overwrites any row with the same state_key, so insert also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(state: StateStorage)

    @Update
    fun update(state: StateStorage)

    /**
     * Changes only the state column and does nothing if no row has the key, so the row must be
     * inserted first.
     */
    @Query("UPDATE statestorage SET state = :task where state_key = :stateKey")
    fun updateTask(task: String,stateKey: String="last_task")

    @Query("UPDATE statestorage SET last_ballast = :ballast where state_key = :stateKey")
    fun updateBallast(ballast: Float,stateKey: String="last_task")

    /**
     * Always reads the "last_task" row, whatever key was passed to updateBallast.
     */
    @Query("Select last_ballast from statestorage where state_key ='last_task' ")
    fun getBallast():Float

    @Query("DELETE FROM statestorage WHERE state_key = :stateKey")
    fun deleteById(stateKey: String)

    @Query("SELECT * FROM statestorage where state_key = :stateKey LIMIT 1")
    fun findById(stateKey: String):StateStorage?
}
