/*
 * Inserts, updates, deletes by id and lists GliderFull rows of the gliders table.
 */
package org.obvavia.albatross.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.obvavia.albatross.data.GliderFull

@Dao
interface GliderFullDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGlider(glider: GliderFull)

    @Update
    fun updateGlider(gliderFull: GliderFull)

    /**
     * The id argument is compared with the id column.
     */
    @Query("delete from gliders where id = :id")
    fun deleteGlider(id: Int)

    /**
     * There is no ORDER BY, so the row order is not guaranteed.
     */
    @Query("select * from gliders")
    fun getAllGliders(): List<GliderFull>
}
