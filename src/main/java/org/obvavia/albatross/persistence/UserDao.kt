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

    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insertUser(user: User)

    @Update
    fun updateUser(user: User)

    @Delete
    fun deleteUser(user: User)

    @Query("SELECT count(user_id) FROM user_profile")
    fun getUserCount():Int

    @Query("SELECT * FROM user_profile WHERE user_id=:userId and password=:password")
    fun findUser(userId: Int, password: String): User?

    @Query("SELECT * FROM user_profile WHERE user_id=:userId")
    fun findById(userId: Int): User?

    @Query("SELECT * FROM user_profile ORDER BY user_name")
    fun findAll(): LiveData<List<User>>


}
