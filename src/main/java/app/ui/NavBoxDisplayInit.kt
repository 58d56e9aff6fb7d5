/*
 * Stores the given settings list on the activity reached through the observer, then on the main
 * thread wraps it in a NavBoxSettingsAdapter and attaches that adapter, with a one-column grid, to
 * the settings RecyclerView. Only the view work switches to the main thread, so callers may start
 * init elsewhere.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.navbox.NavBoxSettingsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.persistence.NavBoxSettings

class NavBoxDisplayInit(val activity: ListChangeObserver<*>, val settings: MutableList<NavBoxSettings>) {
    suspend fun init() {
        settings.toString()
        val act = activity.activity
        act.settings = settings
        withContext(Dispatchers.Main) {

            // The adapter reads act.settings, the list assigned just above.
            act.settingsAdapter = NavBoxSettingsAdapter(act.settings, act, act)

            act.settings.toString()
            // If the RecyclerView is missing, the adapter is still created but nothing is attached
            // or refreshed.
            act.findViewById<RecyclerView>(R.id.navbox_settings_recyclerview)?.let { view ->
                view.adapter = act.settingsAdapter
                view.layoutManager = GridLayoutManager(act, 1)

                act.settingsAdapter.notifyDataSetChanged()
            }
        }
    }
}
