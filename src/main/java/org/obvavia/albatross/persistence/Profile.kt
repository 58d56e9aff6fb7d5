/*
 * Room entity for the "profiles" table, with a unique index on profile_name so that no two rows
 * share a name; its settings column goes through SettingsConverter and is stored as JSON text.
 */
package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.obvavia.albatross.data.Settings

@Entity(tableName = "profiles", indices = [Index(value = ["profile_name"], unique = true)])
data class Profile(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "profile_id") var profileId:Int = 0,
    @ColumnInfo(name = "profile_name") var profileName: String = "",
    @ColumnInfo(name = "is_default") var isDefault: Boolean = false,
    @ColumnInfo(name = "settings") @TypeConverters(SettingsConverter::class) var settings: Settings = Settings()
) {
    /**
     * Returns true only for names longer than three characters: "abcd" passes, while "abc" and the
     * default empty name fail.
     */
    fun validate():Boolean{
        return (profileName.length >3)
    }
}
