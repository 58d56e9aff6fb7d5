/*
 * Room access for User rows: insert, update and delete, a row count, and lookups by id, with or
 * without the password, plus an observable list of up to 50 users.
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
interface UserDao {

    /**
     * ABORT makes the insert fail when the same name and surname pair already exists.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertUser(user: User)

    @Update
    fun updateUser(user: User)

    /**
     * Room matches the row to delete by its primary key, user_id.
     */
    @Delete
    fun deleteUser(user: User)

    /**
     * Counts every row in the table.
     */
    @Query("SELECT COUNT(*) FROM users")
    fun getUserCount():Int

    /**
     * Returns a user only when both the id and the stored password match exactly, and null
     * otherwise.
     */
    @Query("SELECT * FROM users WHERE user_id = :userId AND password = :password LIMIT 1")
    fun findUser(userId: Int, password: String): User?

    @Query("SELECT * FROM users WHERE user_id = :userId LIMIT 1")
    fun findById(userId: Int): User?

    @Query("SELECT * FROM users LIMIT 50")
    fun findAll(): LiveData<List<User>>


}
