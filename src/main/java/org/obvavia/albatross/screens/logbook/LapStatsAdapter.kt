/*
 * Renders lap statistics as a table whose first row is a fixed header and whose other rows each
 * show one LapStats. getItemCount adds one row for the header, so adapter position p above zero
 * maps to item p - 1. onBindViewHolder fills the header labels itself. For other rows it stripes
 * the row, writes the lap number and leaves the remaining cells to the holder's bind. Holders are
 * marked non-recyclable, so a holder styled as the header is not reused for a data row.
 */
package org.obvavia.albatross.screens.logbook

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.observable.BindingAdapter
import app.observable.BindingViewHolder
import org.obvavia.albatross.R
import org.obvavia.albatross.data.LapStats

class LapStatsAdapter : BindingAdapter<LapStats>() {

    override fun onBindViewHolder(holder: BindingViewHolder<LapStats>, position: Int) {
        // Position 0 is the header row, and white text colour is set only here.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tvLapNum).apply {
                text = "LAP"
                setTextColor(Color.parseColor("#ffffff"))
            }
            holder.itemView.findViewById<TextView>(R.id.tvAlt).apply {
                text = "Alt"
                setTextColor(Color.parseColor("#ffffff"))
            }
            holder.itemView.findViewById<TextView>(R.id.tvIndex).apply {
                text = "Index"
                setTextColor(Color.parseColor("#ffffff"))
            }
            holder.itemView.findViewById<TextView>(R.id.tvTime).apply {
                text = "Time"
                setTextColor(Color.parseColor("#ffffff"))
            }
            holder.itemView.findViewById<TextView>(R.id.tvDeltaAlt).apply {
                text = "\u25b2 Alt"
                setTextColor(Color.parseColor("#ffffff"))
            }
        } else {
            // Data rows are offset by one for the header: position 1 binds item 0 and position 3
            // binds item 2.
            val stats = getItemOnPosition(position - 1)

            // Even positions (2, 4, ...) get a light grey background and odd positions get white,
            // while the header row gets none here.
            if (position % 2 == 0) {
                holder.itemView.findViewById<LinearLayout>(R.id.row).setBackgroundColor(Color.parseColor("#F0F0F0"))
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.row).setBackgroundColor(Color.parseColor("#ffffff"))
            }

            holder.itemView.findViewById<TextView>(R.id.tvLapNum).apply {
                // The lap number is the adapter position, so the first item shows as lap 1.
                text = position.toString()
            }
            holder.bind(stats)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LapStats> {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lapstats, parent, false)
        return LapStatsViewHolder(itemView).apply {
            setIsRecyclable(false)
        }
    }

    /**
     * Adds the header row: with three items in the base count this returns 4.
     */
    override fun getItemCount() = super.getItemCount() + 1
}
