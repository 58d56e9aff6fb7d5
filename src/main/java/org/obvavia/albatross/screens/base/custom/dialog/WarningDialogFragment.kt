/*
 * Shows a fixed warning layout whose title and icon come from a Builder. build { titleId = ...;
 * iconId = ... } fills a Builder, then newInstance creates the fragment and passes the builder to
 * setBuilder.
 */
package org.obvavia.albatross.screens.base.custom.dialog

import android.widget.ImageView
import android.widget.TextView

import org.obvavia.albatross.R

// ----------------------------------------------------------------------------

class WarningDialogFragment : BaseDialog() {

    class Builder : ABuilder() {
        var iconId : Int? = null
        fun build() = newInstance(this)
    }

    // ---------------------------------

    override val LAYOUT_ID: Int = R.layout.dialog_warning

    override fun initView() {
        // A fragment made without setBuilder has no builder, so it closes itself instead of
        // showing empty content.
        if (this::builder.isInitialized) {
            // Title
            builder.titleId?.let { view!!.findViewById<TextView>(R.id.tvTitle)!!.setText(it) }
            // Icon
            builder.iconId?.let { view!!.findViewById<ImageView>(R.id.ivIcon)!!.setBackgroundResource(it) }
        } else {
            dismiss()
        }
    }

    // ---------------------------------

    private lateinit var builder: Builder

    override fun setBuilder(b: ABuilder) {
        // The cast throws ClassCastException for any other ABuilder subtype; the base copy is
        // still set so that backHandler keeps working.
        builder = b as Builder
        super.setBuilder(b)
    }

    // ---------------------------------

    companion object {
        fun newInstance(builder: Builder) = WarningDialogFragment().apply {
            setBuilder(builder)
        }

        fun build(block: Builder.() -> Unit) =
            Builder().apply(block).build()
    }
}

// ----------------------------------------------------------------------------
