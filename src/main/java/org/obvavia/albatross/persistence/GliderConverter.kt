/*
 * Lets Room store Glider, Graphics, Servo, VarioSC, Voice and Warnings values as JSON text columns
 * through Gson. Each type has a read converter and a write converter built the same way: start
 * from a default-constructed object or fallback text, then replace it with the Gson result when
 * the conversion succeeds. On read, a null column yields a default object, and a parse exception
 * is caught, leaving the default in place. On write, a null value stores the JSON of a default
 * object, so a null read back comes out as a default object, not as null.
 */
package org.obvavia.albatross.persistence

import androidx.room.TypeConverter
import com.google.gson.Gson

import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.data.Graphics
import org.obvavia.albatross.data.Servo
import org.obvavia.albatross.data.VarioSC
import org.obvavia.albatross.data.Voice
import org.obvavia.albatross.data.Warnings

class GliderConverter {

    /**
     * A null column gives Glider(), and text that Gson cannot parse also gives Glider(), so
     * callers cannot tell a missing value from a corrupt one.
     */
    @TypeConverter
    fun toGlider(value: String?): Glider {
        var result: Glider = Glider()
        if (value == null) {
            return result
        } else {
            try {
                result = Gson().fromJson(value, Glider::class.java)
            } catch (ex: Exception) {
                // malformed JSON: keep the default
            }
        }
        return result
    }

    /**
     * Starts from "{}", but that text is returned only if Gson throws; a null argument is
     * serialized as the JSON of Glider() instead.
     */
    @TypeConverter
    fun toGliderJSON(value: Glider?): String {
        var result = "{}"
        if (value == null) {
            result = Gson().toJson(Glider())
        } else {
            try {
                result = Gson().toJson(value)
            } catch (ex: Exception) {
                // serialization failed: keep the fallback
            }
        }
        return result
    }

    /**
     * Follows the same pattern as toGlider, with Graphics() as the default.
     */
    @TypeConverter
    fun toGraphics(value: String?): Graphics {
        var result: Graphics = Graphics()
        if (value == null) {
            return result
        } else {
            try {
                result = Gson().fromJson(value, Graphics::class.java)
            } catch (ex: Exception) {
                // malformed JSON: keep the default
            }
        }
        return result
    }

    /**
     * Follows the same pattern as toGliderJSON: null becomes the JSON of Graphics(), and "{}" is
     * returned only on a Gson exception.
     */
    @TypeConverter
    fun toGraphicsJSON(value: Graphics?): String {
        var result = "{}"
        if (value == null) {
            result = Gson().toJson(Graphics())
        } else {
            try {
                result = Gson().toJson(value)
            } catch (ex: Exception) {
                // serialization failed: keep the fallback
            }
        }
        return result
    }

    /**
     * Returns Servo() for null or unparsable text.
     */
    @TypeConverter
    fun toServo(value: String?): Servo {
        var result: Servo = Servo()
        if (value == null) {
            return result
        } else {
            try {
                result = Gson().fromJson(value, Servo::class.java)
            } catch (ex: Exception) {
                // malformed JSON: keep the default
            }
        }
        return result
    }

    /**
     * Stores null as the JSON of Servo(); "{}" remains only if serialization throws.
     */
    @TypeConverter
    fun toServoJSON(value: Servo?): String {
        var result = "{}"
        if (value == null) {
            result = Gson().toJson(Servo())
        } else {
            try {
                result = Gson().toJson(value)
            } catch (ex: Exception) {
                // serialization failed: keep the fallback
            }
        }
        return result
    }

    /**
     * Room selects this converter by its String-to-VarioSC signature, not by its name; null or
     * unparsable text yields VarioSC().
     */
    @TypeConverter
    fun toVario(value: String?): VarioSC {
        var result: VarioSC = VarioSC()
        if (value == null) {
            return result
        } else {
            try {
                result = Gson().fromJson(value, VarioSC::class.java)
            } catch (ex: Exception) {
                // malformed JSON: keep the default
            }
        }
        return result
    }

    /**
     * Stores null as the JSON of VarioSC(), as the other writers do.
     */
    @TypeConverter
    fun toVarioJSON(value: VarioSC?): String {
        var result = "{}"
        if (value == null) {
            result = Gson().toJson(VarioSC())
        } else {
            try {
                result = Gson().toJson(value)
            } catch (ex: Exception) {
                // serialization failed: keep the fallback
            }
        }
        return result
    }

    /**
     * Returns Voice() for null or unparsable text.
     */
    @TypeConverter
    fun toVoice(value: String?): Voice {
        var result: Voice = Voice()
        if (value == null) {
            return result
        } else {
            try {
                result = Gson().fromJson(value, Voice::class.java)
            } catch (ex: Exception) {
                // malformed JSON: keep the default
            }
        }
        return result
    }

    /**
     * Writes null as the JSON of Voice(), not as "{}".
     */
    @TypeConverter
    fun toVoiceJSON(value: Voice?): String {
        var result = "{}"
        if (value == null) {
            result = Gson().toJson(Voice())
        } else {
            try {
                result = Gson().toJson(value)
            } catch (ex: Exception) {
                // serialization failed: keep the fallback
            }
        }
        return result
    }

    /**
     * Returns Warnings() for null or unparsable text.
     */
    @TypeConverter
    fun toWarning(value: String?): Warnings {
        var result: Warnings = Warnings()
        if (value == null) {
            return result
        } else {
            try {
                result = Gson().fromJson(value, Warnings::class.java)
            } catch (ex: Exception) {
                // malformed JSON: keep the default
            }
        }
        return result
    }

    /**
     * Writes null as the JSON of Warnings(); "{}" is returned only on a Gson exception.
     */
    @TypeConverter
    fun toWarningsJSON(value: Warnings?): String {
        var result = "{}"
        if (value == null) {
            result = Gson().toJson(Warnings())
        } else {
            try {
                result = Gson().toJson(value)
            } catch (ex: Exception) {
                // serialization failed: keep the fallback
            }
        }
        return result
    }

}
