package org.obvavia.albatross.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StateStorageDao {

    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insert(state: StateStorage)

    @Update
    fun update(state: StateStorage)

    @Query("UPDATE app_state_value SET state_value=:task WHERE state_key=:stateKey")
    fun updateTask(task: String,stateKey: String="last_task")

    @Query("UPDATE app_state_value SET ballast=:ballast WHERE state_key=:stateKey")
    fun updateBallast(ballast: Float,stateKey: String="last_task")

    @Query("SELECT ballast FROM app_state_value WHERE state_key='last_task'")
    fun getBallast():Float

    @Query("DELETE FROM app_state_value WHERE state_key=:stateKey")
    fun deleteById(stateKey: String)

    @Query("SELECT * FROM app_state_value WHERE state_key=:stateKey")
    fun findById(stateKey: String):StateStorage?
}
