/*
 * Static helpers that turn Int and Float into text and back, callable from Java as plain static
 * methods through @JvmStatic.
 */
package org.obvavia.albatross.screens.base

class Converters {

  companion object {
    @JvmStatic
    fun intToString(value: Int): String {
      return value.toString()
    }

    @JvmStatic
    fun stringToInt(text: String): Int {
      // Throws NumberFormatException for text that is not a whole number, e.g. "1.5".
      return text.toInt()
    }

    @JvmStatic
    fun floatToString(value: Float): String {
      return value.toString()
    }

    @JvmStatic
    fun stringToFloat(stringValue: String): Float {
      return stringValue.toFloat()
    }
  }
}
