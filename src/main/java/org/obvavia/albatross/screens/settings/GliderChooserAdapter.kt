/*
 * Lists GliderFull items so the user can pick one, with each row showing the model name. Taps on
 * the name or the edit icon call onChoose, and taps on the delete icon call onDelete. When
 * showDelete is false, the delete icon is hidden. Both callbacks are lateinit, so they must be
 * assigned before any row is bound.
 */
package org.obvavia.albatross.screens.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.observable.BindingViewHolder
import app.observable.BindingAdapter as ItemAdapter
import org.obvavia.albatross.R
import org.obvavia.albatross.data.GliderFull

class GliderChooserAdapter : ItemAdapter<GliderFull>() {

    var showDelete: Boolean = true

    lateinit var onChoose: (glider: GliderFull) -> Unit
    lateinit var onDelete: (glider: GliderFull) -> Unit

    override fun onBindViewHolder(holder: BindingViewHolder<GliderFull>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (!showDelete) {
            holder.itemView.findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
        }
        // Reads the item at the holder's current adapter position; the click lambdas capture this
        // glider, not the position.
        val glider = getItemOnPosition(holder.adapterPosition)
        holder.itemView.findViewById<TextView>(R.id.tvName).text = glider.gliderInfo.modelName
        holder.itemView.findViewById<TextView>(R.id.tvName).setOnClickListener {
            onChoose(glider)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivEdit).setOnClickListener {
            onChoose(glider)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            onDelete(glider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GliderChooseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_glider, parent, false)
        return GliderChooseViewHolder(view)
    }

    class GliderChooseViewHolder(itemView: View) : BindingViewHolder<GliderFull>(itemView) {
        /**
         * Left empty because onBindViewHolder fills the row's views directly.
         */
        override fun bind(item: GliderFull) {
        }
    }
}
