package org.obvavia.albatross.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface NavBoxSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(navBoxSettings : NavBoxSettings)

    @Update
    fun updateSetting(navBoxSettings: NavBoxSettings)

    @Delete
    fun deleteSetting(navBoxSettings: NavBoxSettings)

    /**
     * Returns null when no setting exists for this title, screen and glider.
     */
    @Query("select * from nbsettings where titleId = :titleId and screenId = :screenId and glider_id = :gliderId")
    fun getNavBoxBy(titleId: String, screenId: String, gliderId:Int) : NavBoxSettings?

    @Query("select * from nbsettings where settingId = :settingId")
    fun getNavBoxSettingsBySettingId(settingId: Long): NavBoxSettings?

    @Query("select * from nbsettings")
    fun getAll() : List<NavBoxSettings>

    /**
     * Emits again whenever the nbsettings table changes.
     */
    @Query("select * from nbsettings where glider_id = :gliderId")
    fun getNavBoxListByGliderId(gliderId: Int): LiveData<List<NavBoxSettings>>

    /**
     * Clears every setting for one screen of one glider, such as the "flight" screen.
     */
    @Query("delete from nbsettings where screenId = :page and glider_id = :gliderId")
    fun deleteBy(page:String, gliderId: Int)

    /**
     * Removes all of a glider's settings across every screen.
     */
    @Query("delete from nbsettings where glider_id = :gliderId")
    fun deleteByGliderId(gliderId: Int)
}
