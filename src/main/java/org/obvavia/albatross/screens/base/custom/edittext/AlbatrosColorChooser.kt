/*
 * Labelled colour swatch view that opens a colour picker dialog on tap and keeps the chosen colour
 * in color. Its title and starting swatch colour come from XML attributes. The nested
 * ColorChooserBindings adapters expose color as a two-way bindable "value" attribute. A pick
 * updates color, repaints the swatch and calls bindingListener, after which data binding reads
 * color back through getColor.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.flask.colorpicker.builder.ColorPickerDialogBuilder as ColorDialogBuilder

import app.ui.StyleableIds

import com.flask.colorpicker.builder.ColorPickerClickListener

import org.obvavia.albatross.R

// ----------------------------------------------------------------------------

class AlbatrosColorChooser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): FrameLayout(context, attrs) {

    var color: Int = 0
    var bindingListener: InverseBindingListener? = null

    // -------------------------------

    init {
        initialize(attrs)
        initView()
    }

    private fun initView() {
        // Actions
        findViewById<View>(R.id.vColor)!!.setOnClickListener { view ->
            val originalOrientation = resources.configuration.orientation

            // run returns the dialog made by build(), which is then shown; the picker builder
            // itself is not kept.
            ColorDialogBuilder.with(context).run {
                setTitle("Choose color")
                // Only the OK button changes state; Cancel has an empty handler, so the dialog
                // simply closes and color stays as it was.
                setPositiveButton("OK", ColorPickerClickListener { dialog, selectedColor, allColors ->
                    selectedColor.toString()
                    color = selectedColor
                    view.setBackgroundColor(color)
                    bindingListener?.onChange()
                })
                setNegativeButton("Cancel") { dialog, which ->
                }
                build()
            }.show()
        }
    }

    private fun initialize(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_albatros_color_chooser, this, true)

        // Index 0 of secondaryAttrs is the title and index 1 is the swatch colour, which defaults
        // to 0 when absent.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.secondaryAttrs, 0, 0)

        // Title
        val title = array.getString(0)
        findViewById<TextView>(R.id.tvTitle)!!.text = title

        // Value
        val value = array.getInt(1, 0)
        findViewById<View>(R.id.vColor)!!.setBackgroundColor(value)

        array.recycle()
    }

    // -------------------------------

    class ColorChooserBindings {
        companion object {
            @InverseBindingAdapter(attribute = "value")
            @JvmStatic fun getColor(view: AlbatrosColorChooser) = view.color

            @BindingAdapter(value = ["valueAttrChanged"], requireAll = false)
            @JvmStatic fun setClickListener(view: AlbatrosColorChooser, listener: InverseBindingListener?) {
                // A null listener leaves any earlier listener in place instead of clearing it.
                listener?.let { view.bindingListener = it }
            }

            @BindingAdapter(value = ["value"], requireAll = false)
            @JvmStatic fun setColor(view: AlbatrosColorChooser, color: Int?) {
                // Repaints only the swatch; a null colour leaves it unchanged.
                color?.let { view.findViewById<View>(R.id.vColor)!!.setBackgroundColor(it) }
            }
        }
    }
}

// ----------------------------------------------------------------------------
