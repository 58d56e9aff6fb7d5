/*
 * A compound input view that combines a title, a value field, a unit label, an underline and an
 * optional switch, and feeds data binding through two inverse listeners. The displayed value is
 * kept as a string in the selected unit. The typed setters clamp it, convert it from the default
 * unit and format it, and getValue converts the field text back to the default unit. Tapping the
 * field opens EditValueDialog, whose result returns through the same setters with conversion off.
 * The constructor must inflate and read attributes before initView attaches listeners, and
 * setUnitData moves the value and the bounds between units.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.ui.RegistrationUtils as AndroidLocation
import app.ui.StyleableIds
import app.vario.FloatMath.parseFloatSafe
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.view_albatros_edit_text.view.*
import androidx.databinding.InverseBindingListener
import org.obvavia.albatross.R
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.data.units.UnitData
import org.obvavia.albatross.screens.base.custom.MinMaxOption

private const val MIN_VALUE = -1f
private const val MAX_VALUE = -1f
private const val DEFAULT_STEP = -1f

class AlbatrosEditTextView : FrameLayout, MinMaxOption {

    /**
     * Assigned from attributes in initialize and, after setUnitData, held in the selected unit;
     * reading it before assignment makes the delegate throw IllegalStateException.
     */
    override var minValue by Delegates.notNull<Float>()

    override var maxValue by Delegates.notNull<Float>()

    private var minMaxEnabled = false
    private var inputType: Int? = null
    private var step by Delegates.notNull<Float>()
    private var imeOptions: Int? = null
    private var numOfDecimals: Int? = null
    private var roundingEnabled = false
    private var infoMode = false
    private lateinit var uiType: UiType
    private var editEnabled = true
    /**
     * Chooses the parse and convert path in getValue, setUnitData and the dialog callback;
     * initialize reads it as an enum ordinal.
     */
    var type = ValueType.STRING
    private var unitData: UnitData? = null
    /**
     * Last display string, in the selected unit; invalidateValue copies it into the field, and
     * getValue refreshes it from the field.
     */
    private var value: String? = null

    /**
     * The edit listener fires after each non-empty text change, and the switch listener fires on
     * each toggle.
     */
    var bindingListenerEdit: InverseBindingListener? = null
    var bindingListenerSwitch: InverseBindingListener? = null

    /**
     * Returns the field text, converted to the default unit for FLOAT and INT when unit data is
     * set; STRING and SHORT text comes back as typed. For INT the converted float is rounded, so a
     * conversion result of 3.6 yields "4".
     */
    fun getValue(): String {
        var returnValue = etValue.text.toString()
        value = returnValue

        if (type == ValueType.FLOAT) {
            unitData?.let {
                returnValue = it.converter.toDefault(
                    parseFloatSafe(returnValue),
                    it.defaultUnit, it.selectedUnit
                ).toString()
            }
        } else if (type == ValueType.INT) {
            unitData?.let {
                returnValue =
                    it.converter.toDefault(parseFloatSafe(returnValue), it.defaultUnit, it.selectedUnit)
                        .roundToInt().toString()
            }
        }

        return returnValue
    }

    /**
     * Without unit data the value is returned unchanged.
     */
    private fun convertToCurrent(value: Float): Float {
        unitData?.let {
            return it.converter.toCurrent(value, it.defaultUnit, it.selectedUnit)
        }
        return value
    }

    fun invalidateValue() {
        etValue.setText(value)
    }

    fun isEditEnabled(): Boolean {
        return editEnabled
    }

    /**
     * In info mode a disable request returns early, so neither the field, the colours nor the
     * switch change; an enable request keeps the field non-editable but shows it in the enabled
     * colour. With ONLY_SWITCH only the switch state is set. Changing isChecked runs the switch
     * listener once initView has attached it.
     */
    fun setEditEnabled(enabled: Boolean) {
        editEnabled = enabled

        if (uiType != UiType.ONLY_SWITCH) {
            if (infoMode) {
                if (!enabled) return
                etValue.isEnabled = false
                etValue.setTextColor(resources.getColor(R.color.isEnabled))
            } else {
                etValue.isEnabled = enabled
            }
            setUnderline(infoMode || enabled)
            setUnitColor(infoMode || enabled)
        }

        swEditEnabled.isChecked = enabled
    }

    /**
     * Enables or disables both children directly, whatever editEnabled or uiType hold.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        swEditEnabled.isEnabled = enabled
        etValue.isEnabled = enabled
    }

    /**
     * Clamps only when minMaxEnabled is set, then converts into the selected unit when convert is
     * true, then formats with numOfDecimals. For example, with bounds 0 and 100 and clamping on,
     * 120 becomes 100 before conversion.
     */
    fun setFloatValue(valueFloat: Float, convert: Boolean = true) {
        var tempFloat = valueFloat

        if (valueFloat < minValue) {
            if (minMaxEnabled) {
                tempFloat = minValue
            }
        }

        if (tempFloat > maxValue) {
            if (minMaxEnabled) {
                tempFloat = maxValue
            }
        }

        var tempString = tempFloat.toString()
        unitData?.let { unitData ->
            if (convert) {
                tempString = unitData.converter.toCurrent(
                    tempFloat,
                    unitData.defaultUnit,
                    unitData.selectedUnit
                ).toString()
            }
        }

        value = tempString

        // Formatting replaces the raw float string, so the field shows the configured number of
        // decimals.
        value = AndroidLocation.formatFloat(
            parseFloatSafe(tempString),
            numOfDecimals
        )

        invalidateValue()
    }


    /**
     * Clamps like setFloatValue, but the converted float is cut with toInt, so a conversion result
     * of 2.9 shows as "2", while getValue rounds.
     */
    fun setIntValue(valueInt: Int, convert: Boolean = true) {
        var tempInt = valueInt
        if (valueInt < minValue) {
            if (minMaxEnabled) {
                tempInt = minValue.toInt()
            }
        }

        if (tempInt > maxValue) {
            if (minMaxEnabled) {
                tempInt = maxValue.toInt()
            }
        }

        value = tempInt.toString()

        var tempString = tempInt.toString()
        unitData?.let { unitData ->
            if (convert) {
                tempString = unitData.converter.toCurrent(
                    tempInt.toFloat(),
                    unitData.defaultUnit,
                    unitData.selectedUnit
                ).toInt().toString()
            }
        }

        value = tempString

        invalidateValue()
    }

    /**
     * Clamps against the float bounds and stores the number as text, with no unit conversion.
     */
    fun setShortValue(valueInt: Short, convert: Boolean = true) {
        var tempInt = valueInt
        if (valueInt < minValue) {
            if (minMaxEnabled) {
                tempInt = minValue.toInt().toShort()
            }
        }

        if (tempInt > maxValue) {
            if (minMaxEnabled) {
                tempInt = maxValue.toInt().toShort()
            }
        }

        value = tempInt.toString()

        invalidateValue()
    }

    /**
     * The old value is read back in the default unit through getValue when earlier unit data
     * exists. The old bounds are restored to the default unit, then the value is re-applied
     * through the typed setter, so it is converted into the new selected unit. STRING and SHORT
     * values are not re-applied.
     */
    fun setUnitData(unitData: UnitData) {
        val previousValue = if (this.unitData != null && value != null) getValue() else value
        this.unitData?.let {
            minValue = it.converter.toDefault(minValue, it.defaultUnit, it.selectedUnit)
            maxValue = it.converter.toDefault(maxValue, it.defaultUnit, it.selectedUnit)
        }
        this.unitData = unitData
        // The leading space separates the unit name from the number.
        etUnit.setText(" " + unitData.selectedUnit.unitName)
        previousValue?.let {
            when (type) {
                ValueType.FLOAT -> {
                    setFloatValue(parseFloatSafe(it))
                }
                ValueType.INT -> {
                    setIntValue(parseFloatSafe(it).toInt())
                }
                else -> {}
            }
        }

        // The bounds are converted into the selected unit after any stored value is re-applied, so
        // the value is still clamped against the old bounds. Bounds from an earlier call are first
        // taken back to the default unit, so repeated calls do not convert them twice.
        minValue = convertToCurrent(minValue)
        maxValue = convertToCurrent(maxValue)

        // The unit label stays hidden until unit data is first set.
        etUnit.visibility = View.VISIBLE
    }

    /**
     * Stores the text as given, with no clamping, conversion or formatting.
     */
    fun setValueString(valueString: String?) {
        this.value = valueString

        invalidateValue()
    }


    private fun initView() {
        etValue.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // Gaining focus moves the cursor to the start of the text.
                    etValue.setSelection(0)
                }
            }
        }

        etValue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // In info mode with editing off, a tap is forwarded as a click on the whole view
                // instead of opening the dialog.
                if (infoMode && !editEnabled) {
                    performClick()
                    return
                }
                // The dialog receives the current display string, the bounds and the selected
                // unit, so it works entirely in displayed units.
                EditValueDialog(
                    context,
                    value,
                    imeOptions,
                    inputType,
                    minValue,
                    maxValue,
                    minMaxEnabled,
                    unitData?.selectedUnit ?: AppUnit.UNKNOWN,
                    numOfDecimals
                ) {
                    // An empty result is ignored. The setters get convert = false because the
                    // entered text is already in the selected unit. toInt and toShort throw
                    // NumberFormatException on non-numeric text, whereas FLOAT goes through
                    // parseFloatSafe.
                    if (it.isNotEmpty()) {
                        when (type) {
                            ValueType.STRING -> setValueString(it)
                            ValueType.INT -> setIntValue(it.toInt(), false)
                            ValueType.FLOAT -> setFloatValue(parseFloatSafe(it), false)
                            ValueType.SHORT -> setShortValue(it.toShort(), false)
                        }
                    }
                }.show()
            }
        })

        etValue.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Empty text never notifies the binding, so clearing the field, as ONLY_SWITCH
                // does, raises no edit change.
                if (editable.isNotEmpty()) {
                    bindingListenerEdit?.onChange()
                }
            }
        })

        swEditEnabled.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Keeps editEnabled in step with the switch; with ONLY_SWITCH the field stays
                // untouched.
                editEnabled = isChecked
                if (uiType != UiType.ONLY_SWITCH) {
                    etValue.isEnabled = isChecked
                    setUnderline(isChecked)
                    setUnitColor(isChecked)
                }

                bindingListenerSwitch?.onChange()
            }
        })
    }

    /**
     * JvmOverloads generates the one- and two-argument constructors. initialize runs first because
     * initView uses the inflated children.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initialize(attrs)
        initView()
    }

    private fun initialize(attrs: AttributeSet?) {
        // Attaching to this view lets the synthetic view references resolve against the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_albatros_edit_text, this, true)

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.themeAttrs, 0, 0)

        val title: String? = typedArray.getString(7)

        tvTitle.text = title

        value = typedArray.getString(11)
        etValue.setText(value)

        // uiType must be set before setEditEnabled, which reads it; an ordinal outside the enum
        // throws ArrayIndexOutOfBoundsException.
        uiType = UiType.values()[typedArray.getInt(10, 0)]
        infoMode = typedArray.getBoolean(4, false)
        setEditEnabled(typedArray.getBoolean(3, true))

        setUiType(uiType)

        // The sentinel -1 leaves the layout's own IME options in place.
        imeOptions = typedArray.getInt(2, -1).also {
            if (it != -1) {
                etValue.imeOptions = it
            }
        }

        // The default TYPE_CLASS_TEXT leaves the field's layout input type in place.
        inputType = typedArray.getInt(1, InputType.TYPE_CLASS_TEXT).also {
            if (it != InputType.TYPE_CLASS_TEXT) {
                etValue.inputType = it
            }
        }

        minValue = typedArray.getFloat(6, MIN_VALUE)
        // Without the attribute, values are formatted with one decimal.
        numOfDecimals = typedArray.getInteger(8, 1)
        maxValue = typedArray.getFloat(5, MAX_VALUE)
        // Min/max clamping is on only when a maximum is given and the two attributes differ. With
        // neither attribute set, both fall back to -1 and clamping stays off. Equal explicit bounds
        // also turn it off.
        minMaxEnabled = minValue != maxValue && typedArray.hasValue(5)
        step = typedArray.getFloat(9, DEFAULT_STEP)
        // Turns true only when a step attribute other than the -1 fallback is given.
        roundingEnabled = step != DEFAULT_STEP
        type = ValueType.values()[typedArray.getInt(15, 0)]

        val hint: String? = typedArray.getString(0)
        if (hint != null) {
            etValue.hint = hint
        }

        // The typed array is returned to the system, so no attribute is read after this line.
        typedArray.recycle()
    }

    /**
     * NORMAL hides the switch and re-applies the current editEnabled through setEditEnabled, since
     * both branches pass the same flag. ONLY_SWITCH disables the field, clears its text and leaves
     * only the switch usable.
     */
    private fun setUiType(uiType: UiType) {
        when(uiType) {
            UiType.NORMAL -> {
                swEditEnabled.visibility = View.GONE
                if (!editEnabled) {
                    setEditEnabled(editEnabled)
                } else {
                    setEditEnabled(true)
                }
            }
            UiType.SWITCH -> {
                swEditEnabled.visibility = View.VISIBLE
            }
            UiType.ONLY_SWITCH -> {
                swEditEnabled.visibility = View.VISIBLE
                etValue.isEnabled = false
                setEditEnabled(false)
                setValueString("")
            }
        }
    }

    /**
     * Uses the enabled or disabled colour resource for the line under the field.
     */
    private fun setUnderline(enabled: Boolean) {
        if (enabled) {
            underline.setBackgroundColor(resources.getColor(R.color.isEnabled))
        } else {
            underline.setBackgroundColor(resources.getColor(R.color.isDisabled))
        }
    }

    private fun setUnitColor(enabled: Boolean) {
        if (enabled) {
            etUnit.setTextColor(resources.getColor(R.color.isEnabled))
        } else {
            etUnit.setTextColor(resources.getColor(R.color.isDisabled))
        }
    }
}

/**
 * A null unit data leaves the view unchanged.
 */
fun unitAdapter(editTextView: AlbatrosEditTextView, unitData: UnitData?) {
    unitData?.let { any ->
        editTextView.setUnitData(any)
    }
}

/**
 * Outside the class this yields getValue, which is converted to the default unit, not the stored
 * display string.
 */
val AlbatrosEditTextView.value: String get() = getValue()

/**
 * Exposes the edit flag as a property so binding expressions can read and set it.
 */
var AlbatrosEditTextView.isEditEnabled: Boolean
    get() = isEditEnabled()
    set(enabled) = setEditEnabled(enabled)
