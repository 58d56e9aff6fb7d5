/*
 * Stores a UserPassword as its toString() text and rebuilds it by passing that text to the
 * UserPassword constructor.
 */
package org.obvavia.albatross.persistence

import androidx.room.TypeConverter
import org.obvavia.albatross.data.UserPassword

class PasswordConverter {

    @TypeConverter
    fun toString(userPassword: UserPassword): String {
        return userPassword.toString()
    }

    @TypeConverter
    fun toUserPassword(password: String): UserPassword {
        return UserPassword(password)
    }
}
