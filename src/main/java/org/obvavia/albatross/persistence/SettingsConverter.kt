/*
 * Turns Settings into JSON text and back with Gson so Room can keep it in one column, and falls
 * back to a default Settings whenever the input is null or cannot be handled.
 */
package org.obvavia.albatross.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson

import org.obvavia.albatross.data.Settings

class SettingsConverter {


    @TypeConverter
    fun toSettings(s_v: String?): Settings {
        // A null column yields default Settings instead of null.
        if(s_v==null)
            return Settings() // return default constructor
        var s: Settings
        try {
            val gson = Gson() // Creating a new gson
            s = gson.fromJson<Settings>(s_v, Settings::class.java)
        } catch (e: Exception) {
            s = Settings()
        }
        return s
    }

    @TypeConverter
    fun toSettingsJSON(s: Settings?): String? {
        // A null Settings is written as the JSON of a default Settings, so the column never
        // receives SQL NULL.
        if(s==null)
            return Gson().toJson(Settings()) // return default constructor
        var s_v: String
        try {
            val gson = Gson() // Creating a new gson
            s_v = gson.toJson(s)
        } catch (e: Exception) {
            // On a serialisation failure an empty JSON object is stored.
            s_v = "{}"
        }
        return s_v
    }
}
