/*
 * Reads and writes flight_tasks rows. getList streams all tasks as LiveData, highest id first,
 * while the other queries return one snapshot per call.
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
interface FlightTaskDataDao {

    /**
     * ABORT fails the insert when a row with the same flightTaskId exists; new tasks use id 0.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertTask(task: FlightTaskData)

    @Update
    fun updateTask(task: FlightTaskData)

    @Delete
    fun deleteTask(task: FlightTaskData)

    /**
     * Returns null when no task has that id.
     */
    @Query("SELECT * FROM flight_tasks WHERE flight_task_id = :taskId LIMIT 1")
    fun getTaskById(taskId: Int): FlightTaskData?

    @Query("SELECT * FROM flight_tasks ORDER BY flight_task_id DESC LIMIT 1")
    fun getLast(): FlightTaskData?

    @Query("SELECT * from flight_tasks ORDER BY flight_task_id DESC")
    fun getList(): LiveData<List<FlightTaskData>>

    /**
     * Matches the name exactly and can return several rows, since the entity puts no unique
     * constraint on task_name; it returns an empty list when nothing matches.
     */
    @Query("SELECT * FROM flight_tasks WHERE task_name = :name")
    fun findByName(name: String): List<FlightTaskData>

}
