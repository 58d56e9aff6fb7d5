/*
 * Defines one navbox_settings row: which data field appears on which screen for which glider, at
 * what position, with its units, converter and title.
 */
package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "navbox_settings")
data class NavBoxSettings(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "setting_id") var settingId: Long = 0,
                          @ColumnInfo(name = "screen_id") var screenId : String = "flight",
                          @ColumnInfo var data_field: String = "speed",
                          @ColumnInfo(name = "converter") var converterId: String = "identity",
                          @ColumnInfo var units: String = "m/s",
                          @ColumnInfo var position: Int = 0,
                          @ColumnInfo(name = "title_id") var titleId: String = "speed_ms",
                          @ColumnInfo var glider_id: Int = 1)
