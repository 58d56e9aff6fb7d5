package org.obvavia.albatross

import android.os.Bundle
import app.ui.ListChangeObserver
import app.ui.navbox.NavBoxSettingsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.obvavia.albatross.persistence.DB
import org.obvavia.albatross.persistence.NavBoxSettings
import org.obvavia.albatross.screens.base.BaseActivity

/**
 * Lists one glider's nav boxes in position order; a long press removes one. The list is shown
 * again by ListChangeObserver each time the table changes.
 */
class EditNavBoxSettingsActivity : BaseActivity(), NavBoxSettingsAdapter.OnItemLongClickListener {

    var settings: MutableList<NavBoxSettings> = mutableListOf()
    lateinit var settingsAdapter: NavBoxSettingsAdapter
    /**
     * The database is opened on first use, which is the query in onCreate.
     */
    private val dao by lazy { DB.createInstance(application).navBoxSettingsDao() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_navbox_settings)
        // The seeded glider (id 1) unless the intent names another.
        dao.getNavBoxListByGliderId(intent.getIntExtra(GLIDER_ID, 1))
            .observe(this, ListChangeObserver<List<NavBoxSettings>>(this))
    }

    override fun onItemLongClick(position: Int) {
        // position indexes settings, so settings must hold the same list the adapter shows.
        val setting = settings[position]
        // Deleted off the main thread. The observed query then changes and the list is shown
        // again.
        GlobalScope.launch(Dispatchers.IO) { dao.deleteSetting(setting) }
    }

    companion object {
        /**
         * Intent extra key for the glider whose nav boxes are listed.
         */
        const val GLIDER_ID = "glider_id"
    }
}
