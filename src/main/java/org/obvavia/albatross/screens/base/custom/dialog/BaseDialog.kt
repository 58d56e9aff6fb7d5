/*
 * Base for the app's modal dialog fragments: a subclass supplies LAYOUT_ID and initView, and an
 * ABuilder carries the title and back-press handler. onCreate applies the warning style,
 * onCreateView inflates LAYOUT_ID, and onViewCreated then calls initView, so the view already
 * exists when initView runs.
 */
package org.obvavia.albatross.screens.base.custom.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import org.obvavia.albatross.R

// ----------------------------------------------------------------------------

abstract class BaseDialog : DialogFragment() {

    // --------------------------------

    abstract class ABuilder {
        open var titleId : Int? = null
        open var backHandler: ((dialog: BaseDialog) -> Unit)? = null
    }

    /**
     * Set at construction so that back presses and outside taps do not close the dialog on their
     * own; closing is left to the subclasses and to backHandler.
     */
    init {
        // Cancel events dialog
        this.isCancelable = false
    }

    // --------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppTheme_Warning
        )
    }

    /**
     * Back presses go only to backHandler and super is not called, so with no handler set the back
     * key does nothing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(activity!!, theme) {
        override fun onBackPressed() {
            builder.backHandler?.invoke(this@BaseDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LAYOUT_ID, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // --------------------------------

    private lateinit var builder : ABuilder

    open fun setBuilder(b : ABuilder) {
        builder = b
    }

    // --------------------------------
    //  Children's interface

    abstract val LAYOUT_ID : Int

    abstract fun initView()
}

// ----------------------------------------------------------------------------
