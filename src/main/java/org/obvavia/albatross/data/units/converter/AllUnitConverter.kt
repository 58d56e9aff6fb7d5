/*
 * Converts a value between a base ("default") unit and a display ("current") unit by routing it
 * through one of eight converters chosen by the base unit. toCurrent uses the converter's
 * convertInto and toDefault uses its convertFrom. Each has two overloads: one takes both units as
 * arguments, the other reads the stored defaultUnit and currentUnit fields. A base unit with no
 * converter returns the input unchanged.
 */
package org.obvavia.albatross.data.units.converter

import org.obvavia.albatross.data.units.AppUnit

class AllUnitConverter(
    private var defaultUnit:AppUnit?=null,
    private var currentUnit:AppUnit?=null
){
    /**
     * One instance of each converter is built per AllUnitConverter and reused on every call; none
     * of these converters keeps state.
     */
    private val kgConverter = KgConverter()
    private val kmhConverter = KmhConverter()
    private val meterConverter = MeterConverter()
    private val kmConverter = KmConverter()
    private val m2Converter = MeterSquareConverter()
    private val tempConverter = TemperatureConverter()
    private val msConverter = MSConverter()
    private val mbarConverter = MBarConverter()

    /**
     * The lookup goes by the base unit only. Any other unit, such as FT or LBS, yields null, and
     * callers then return the value unchanged.
     */
    private fun selectConverter(appUnit: AppUnit) : IConverter?{
        return when(appUnit){
            AppUnit.M_S -> msConverter
            AppUnit.M -> meterConverter
            AppUnit.KM -> kmConverter
            AppUnit.KM_H -> kmhConverter
            AppUnit.MBAR -> mbarConverter
            AppUnit.C ->tempConverter
            AppUnit.KG -> kgConverter
            AppUnit.M2 -> m2Converter
            else -> null
        }
    }

    fun getDefaultUnit(): AppUnit? {
        return this.defaultUnit
    }

    fun setDefaultUnit(value: AppUnit?) {
        defaultUnit = value;
    }


    /**
     * This overload ignores the stored fields. For example, toCurrent(10f, KG, LBS) goes through
     * KgConverter.convertInto and returns 22.05.
     */
    fun toCurrent(value: Float, defaultUnit: AppUnit, currentUnit: AppUnit):Float{
        val converter = selectConverter(defaultUnit)
        return converter?.convertInto(value, currentUnit) ?: value
    }

    fun toDefault(value: Float):Float{
        // defaultUnit!! throws when it is unset. currentUnit!! is only evaluated when a converter
        // exists, so a null currentUnit with an unmapped base unit returns value without throwing.
        val converter = selectConverter(defaultUnit!!)
        return converter?.convertFrom(value, currentUnit!!) ?: value
    }

    fun toCurrent(value: Float):Float {
        val converter = selectConverter(defaultUnit!!)
        return converter?.convertInto(value, currentUnit!!) ?: value
    }

    fun toDefault(value: Float, defaultUnit: AppUnit, currentUnit: AppUnit):Float {
        val converter = selectConverter(defaultUnit)
        return converter?.convertFrom(value, currentUnit) ?: value
    }



}
