/*
 * Manages navbox_settings rows. getNavBoxListByGliderId streams one glider's boxes as LiveData,
 * ordered by position; the other reads return snapshots, and the deletes remove whole groups.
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
interface NavBoxSettingsDao {

    /**
     * REPLACE overwrites the row that shares the same setting_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(navBoxSettings : NavBoxSettings)

    @Update
    fun updateSetting(navBoxSettings: NavBoxSettings)

    @Delete
    fun deleteSetting(navBoxSettings: NavBoxSettings)

    /**
     * Arguments bind by name, so their order need not match the WHERE clause. If several rows
     * match, LIMIT 1 returns any one of them; if none match, the result is null.
     */
    @Query("SELECT * FROM navbox_settings WHERE title_id = :titleId AND glider_id = :gliderId AND screen_id = :screenId LIMIT 1")
    fun getNavBoxBy(titleId: String, screenId: String, gliderId:Int) : NavBoxSettings?

    @Query("SELECT * FROM navbox_settings WHERE setting_id = :settingId LIMIT 1")
    fun getNavBoxSettingsBySettingId(settingId: Long): NavBoxSettings?

    @Query("SELECT * FROM navbox_settings ")
    fun getAll() : List<NavBoxSettings>

    @Query("SELECT * FROM navbox_settings WHERE glider_id = :gliderId ORDER BY position ASC")
    fun getNavBoxListByGliderId(gliderId: Int): LiveData<List<NavBoxSettings>>

    /**
     * The page argument is compared with screen_id, so this clears one screen of one glider.
     */
    @Query("DELETE FROM navbox_settings WHERE glider_id = :gliderId AND screen_id = :page")
    fun deleteBy(page:String, gliderId: Int)

    /**
     * Removes the glider's rows on every screen.
     */
    @Query("DELETE FROM navbox_settings WHERE glider_id = :gliderId")
    fun deleteByGliderId(gliderId: Int)
}
