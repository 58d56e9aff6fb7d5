/*
 * Inflates view_toolbar into this frame and fills its title text and optional start icon from
 * StyleableIds.pairAttrs, where index 1 is the title and index 0 is the drawable. A null drawable
 * leaves the layout's icon unchanged. setTitle later replaces the text in the same TextView.
 */
package org.obvavia.albatross.screens.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.ui.StyleableIds

import org.obvavia.albatross.R

class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.pairAttrs, 0, 0)
        val title = typedArray.getString(1)
        findViewById<TextView>(R.id.tvTitle)!!.text = title
        val drawableStart = typedArray.getDrawable(0)
        if(drawableStart != null)
            findViewById<ImageView>(R.id.ivToolbarIcon)!!.setImageDrawable(drawableStart)
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle)!!.text = title
    }
}
