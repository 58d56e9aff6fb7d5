/*
 * Fills the altitude, index, time and altitude-change cells of one lap row from a LapStats, while
 * LapStatsAdapter sets the lap number and row colour.
 */
package org.obvavia.albatross.screens.logbook

import android.view.View
import android.widget.TextView
import app.observable.BindingViewHolder
import org.obvavia.albatross.R
import org.obvavia.albatross.data.LapStats

class LapStatsViewHolder(itemView: View) : BindingViewHolder<LapStats>(itemView) {

    /**
     * Each TextView is looked up on every bind, since the holder keeps no view references.
     */
    override fun bind(item: LapStats) {
        itemView.findViewById<TextView>(R.id.tvAlt).apply {
            text = item.alt.toString()
        }
        itemView.findViewById<TextView>(R.id.tvIndex).apply {
            text = item.index.toString()
        }
        itemView.findViewById<TextView>(R.id.tvTime).apply {
            // time is taken as whole seconds and shown as minutes and seconds, e.g. 125 shows as
            // 02:05 and 3725 as 62:05.
            text = String.format("%02d:%02d", item.time.toInt() / 60, item.time.toInt() % 60)
        }
        // altGainLos is shown through plain toString, with no sign or unit added.
        itemView.findViewById<TextView>(R.id.tvDeltaAlt).apply {
            text = item.altGainLos.toString()
        }
    }
}
