/*
 * Shows a list of flight files, each paired with optional stats, as RecyclerView rows.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills its laps, date and time texts. It
 * then calls bind so that a tap reports the row's file name and stats to the listener. The
 * adapter-wide flightType decides whether the triangle and laps views show.
 */
package org.obvavia.albatross.screens.logbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.obvavia.albatross.R
import org.obvavia.albatross.data.FlightType
import org.obvavia.albatross.flight.FlightStat

/**
 * In each pair, first is the file string handed to the listener and second is the stats, which may
 * be null.
 */
class LogbookTaskListAdapter(
    private val dataset: List<Pair<String, FlightStat?>>,

    private val listener: ILogbookTaskClickListener,

    private val flightType: FlightType
) : RecyclerView.Adapter<LogbookTaskListAdapter.ViewHolder>() {

    interface ILogbookTaskClickListener {
        fun onItemClick(flightFile: String, stats: FlightStat)
    }

    // holds ui components inside of the rv inflation
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Setting the listener again on each bind replaces the one left on a recycled view.
         */
        fun bind(flightFile: String, stats: FlightStat, listener: ILogbookTaskClickListener) {
            itemView.setOnClickListener {
                    listener.onItemClick(flightFile, stats)
            }
        }
    }

    override fun getItemCount(): Int {
        // returns the count of the dataset
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null stat clears the row's texts and click listener before returning; the row still
        // counts in getItemCount.
        val flightStats = dataset[position].second ?: run {
            // Recycled views keep the previous row's text, so it is blanked here.
            holder.itemView.findViewById<TextView>(R.id.tvLapsCount).text = ""
            holder.itemView.findViewById<TextView>(R.id.tvFlightDate).text = ""
            holder.itemView.findViewById<TextView>(R.id.tvFlightTime).text = ""
            holder.itemView.setOnClickListener(null)
            return
        }
        // FREE flights hide the task-only views; TASK flights show them.
        val isTaskFlight = when (flightType) {
            FlightType.FREE -> false
            FlightType.TASK -> true
        }

        // Vis/invisible
        holder.itemView.findViewById<TextView>(R.id.tvTriangle).visibility = if (isTaskFlight) View.VISIBLE else View.GONE
        // GONE also removes the views' space from the row layout.
        holder.itemView.findViewById<TextView>(R.id.tvLapsCount).visibility = if (isTaskFlight) View.VISIBLE else View.GONE

        // Data
        holder.itemView.findViewById<TextView>(R.id.tvLapsCount).text = flightStats.laps.toString()
        holder.itemView.findViewById<TextView>(R.id.tvFlightDate).text = flightStats.dateFormatLogbook()
        holder.itemView.findViewById<TextView>(R.id.tvFlightTime).text = flightStats.timeFormatLogbook()

        // This runs after the texts are set and ties the click to this position's file and stats.
        holder.bind(dataset[position].first, flightStats, listener)
    }

    // boilerplate for creating the rv
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.logbook_task_list_item, parent, false)
        return ViewHolder(view)
    }

}
