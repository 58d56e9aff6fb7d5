package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_state_value")
class StateStorage(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "state_key") var stateKey: String,
    @ColumnInfo (name = "state_value") var stateValue: String,
    @ColumnInfo (name = "ballast") var ballast: Float
) {
}
