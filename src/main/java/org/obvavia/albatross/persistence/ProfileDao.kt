/*
 * Room access for Profile rows: inserts, updates, deletes and lookups, where the is_default flag
 * shields a profile from deletion and picks the one findDefault returns.
 */
package org.obvavia.albatross.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProfileDao {

    /**
     * ABORT makes the insert fail on a duplicate profile_name, because the unique index rejects
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertProfile(profile: Profile)

    @Update
    fun updateProfile(profile: Profile)

    /**
     * The is_default = 0 condition means the default profile is never removed by this call.
     */
    @Query("DELETE FROM profiles WHERE is_default = 0 and profile_id = :profileId")
    fun deleteProfile(profileId: String)

    /**
     * Observable list capped at the first 50 rows.
     */
    @Query("SELECT * FROM profiles LIMIT 50")
    fun findAll(): LiveData<List<Profile>>

    /**
     * Returns null when no row is flagged default.
     */
    @Query("SELECT * FROM profiles WHERE is_default = 1 LIMIT 1")
    fun findDefault(): Profile?
}
