/*
 * Confirmation dialog built the same way as the warning dialog: the companion build block fills a
 * Builder with a title and click callbacks, and initView wires the cancel and OK buttons to those
 * callbacks once the view exists.
 */
package org.obvavia.albatross.screens.base.custom.dialog

import android.widget.Button
import android.widget.TextView

import org.obvavia.albatross.R

// ----------------------------------------------------------------------------

class YesNoDialog : BaseDialog() {

    class Builder : ABuilder() {
        var iconId : Int? = null
        var yesClick: ((dialog: YesNoDialog) -> Unit)? = null
        var cancelClick: ((dialog: YesNoDialog) -> Unit)? = null
        fun build() = newInstance(this)
    }

    // ---------------------------------

    override val LAYOUT_ID: Int = R.layout.dialog_yes_no

    override fun initView() {
        if (this::builder.isInitialized) {
            // Title
            builder.titleId?.let { view!!.findViewById<TextView>(R.id.tvTitle)!!.setText(it) }
            // Actions
            view!!.findViewById<Button>(R.id.btCancel)!!.setOnClickListener {
                // The callback runs before dismiss, so the dialog is still attached when it runs;
                // the dialog closes whether or not a callback is set.
                builder.cancelClick?.invoke(this)
                dismiss()
            }
            view!!.findViewById<Button>(R.id.btOk)!!.setOnClickListener {
                builder.yesClick?.invoke(this)
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    // ---------------------------------

    private lateinit var builder: Builder

    /**
     * Keeps a typed copy for the yes and cancel callbacks and passes the same object to the base
     * for backHandler; a builder of any other type makes the cast throw.
     */
    override fun setBuilder(b: ABuilder) {
        builder = b as Builder
        super.setBuilder(b)
    }

    // ---------------------------------

    companion object {
        fun newInstance(builder: Builder) = YesNoDialog().apply {
            setBuilder(builder)
        }

        fun build(block: Builder.() -> Unit) =
            Builder().apply(block).build()
    }
}

// ----------------------------------------------------------------------------
