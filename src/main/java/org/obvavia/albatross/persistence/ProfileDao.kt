package org.obvavia.albatross.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    fun insertProfile(profile: Profile)

    @Update
    fun updateProfile(profile: Profile)

    @Query("DELETE FROM app_profile WHERE profile_id=:profileId")
    fun deleteProfile(profileId: String)

    @Query("SELECT * FROM app_profile ORDER BY profile_name")
    fun findAll(): LiveData<List<Profile>>

    @Query("SELECT * FROM app_profile WHERE is_default=1")
    fun findDefault(): Profile
}
