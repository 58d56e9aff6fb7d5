/*
 * Room row in "statestorage", keyed by a caller-chosen string and holding a state string and a
 * ballast value.
 */
package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "statestorage")
class StateStorage(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "state_key") var stateKey: String,
    @ColumnInfo (name = "state") var stateValue: String,
    @ColumnInfo (name = "last_ballast") var ballast: Float
) {
}
