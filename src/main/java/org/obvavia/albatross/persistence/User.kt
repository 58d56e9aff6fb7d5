/*
 * Room entity for the "users" table. The unique index covers name and surname together, so two
 * users may share a first name only if their surnames differ, and an id of 0 lets Room generate
 * one.
 */
package org.obvavia.albatross.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "users", indices = [Index(value = ["user_name", "user_surname"], unique = true)])
class   User (
    @PrimaryKey (autoGenerate = true) @ColumnInfo(name = "user_id") var userId: Int = 0,
    @ColumnInfo(name = "user_name") var userName: String = "",
    @ColumnInfo(name = "password") var password: String = "",
    @ColumnInfo(name = "user_surname") var userSurname: String = "",
    @ColumnInfo(name = "copilot_name") var copilotName: String = ""
)
