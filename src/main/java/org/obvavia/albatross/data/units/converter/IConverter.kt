/*
 * convertInto maps a value from the implementer's base unit into appUnit; convertFrom reverses it.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

interface IConverter{
    fun convertFrom(value: Float, appUnit: AppUnit):Float
    fun convertInto(value: Float, appUnit: AppUnit):Float
}
