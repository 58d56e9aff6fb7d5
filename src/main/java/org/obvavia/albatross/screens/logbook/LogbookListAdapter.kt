/*
 * Binds a list of strings to rows that each show the string and report taps to an
 * ITaskClickListener. The adapter holds the caller's list by reference. Callers therefore change
 * their own list and call notifyDataSetChanged to refresh the rows.
 */
package org.obvavia.albatross.screens.logbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.obvavia.albatross.R

class LogbookListAdapter(
    private val dataset: List<String>,
    private val listener: LogbookListAdapter.ITaskClickListener
) : RecyclerView.Adapter<LogbookListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: LogbookListAdapter.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvName).apply {
            text = dataset[position].toString()
        }
        // The same string is passed as both taskName and flightFile, so listeners receive
        // identical arguments.
        holder.bind(dataset[position], dataset[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogbookListAdapter.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task, parent, false)
        return LogbookListAdapter.ViewHolder(itemView)
    }

    override fun getItemCount() = dataset.size

    interface ITaskClickListener {
        fun onItemClick(task: String, taskName: String)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each bind installs a new click listener, replacing the one from the holder's previous
         * position when the holder is reused.
         */
        fun bind(
            taskName: String,
            flightFile: String,
            listener: LogbookListAdapter.ITaskClickListener
        ) {

            itemView.setOnClickListener {
                // The order is reversed relative to bind's parameters: flightFile becomes the
                // listener's task argument.
                listener.onItemClick(flightFile, taskName)
            }
        }
    }
}
