package org.obvavia.albatross.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FlightTaskDataDao {

    /**
     * REPLACE deletes any row with the same flightTaskId first, so inserting an existing task
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: FlightTaskData)

    @Update
    fun updateTask(task: FlightTaskData)

    @Delete
    fun deleteTask(task: FlightTaskData)

    @Query("select * from tasks where flightTaskId = :taskId")
    fun getTaskById(taskId: Int): FlightTaskData

    /**
     * With autoGenerate ids this is normally the most recently inserted task.
     */
    @Query("select * from tasks order by flightTaskId desc Limit 1")
    fun getLast(): FlightTaskData

    @Query("select * from tasks")
    fun getList(): LiveData<List<FlightTaskData>>

    /**
     * Names are not unique, so several tasks can match.
     */
    @Query("select * from tasks where taskName = :name")
    fun findByName(name: String): List<FlightTaskData>

}
