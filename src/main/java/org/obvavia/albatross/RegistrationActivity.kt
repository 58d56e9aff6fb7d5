/*
 * Displays the stored registrations and accepts new serial and code pairs through a dialog
 * listener. submit checks a pair with RegistrationData2 and, when it is valid, adds it to the
 * store's list. It then saves the store and calls refreshRegistrations, which copies that list
 * into the adapter's list. onCreate also shows the app version and the stored position name. The
 * add button is hidden once five or more registrations are listed.
 */
package org.obvavia.albatross

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.RegisterClickListener
import app.register.RegisterDialogFragment
import app.register.RegistrationAdapter
import app.register.RegistrationStore
import app.license.RegistrationData2
import app.vario.SettingsStore
import org.obvavia.albatross.registration.RegistrationData
import org.obvavia.albatross.screens.base.DaggerActivity

    /**
     * Registration activity.
     *
     * Lists the registered serials and lets new ones be added.
     */
    class RegistrationActivity : DaggerActivity(), RegisterDialogFragment.RegisterListener {
        /**
         * This is lateinit, so it must be set before onCreate's refreshRegistrations call, or that
         * read throws.
         */
        lateinit var registrationManager: RegistrationStore
        private var recyclerView: RecyclerView? = null
        /**
         * A copy of the store's list that the adapter displays; it changes only in
         * refreshRegistrations.
         */
        private val registrations = ArrayList<RegistrationData>()
        private val adapter = RegistrationAdapter(registrations)

        /**
         * Registration is handled here.
         *
         * @param serial The serial number
         * @param code   The registration code
         */
        override fun submit(serial: String, code: String) {
            val manager = this.registrationManager
            val reg = RegistrationData2()
            reg.setKey(code)
            reg.setSerial(serial)
            // An invalid pair is dropped with no message, but the save and refresh below still
            // run.
            if (reg.isValid()) {
                // The third value is whatever checkLightKey returns for this serial.
                val registration = RegistrationData(serial, code, reg.checkLightKey(serial))
                if (manager.registrationFile != null) {
                    // Adds straight to the store's own list; registrations sees it only after the
                    // refresh below.
                    val i = manager.registrationFile!!.registrationData
                    i.add(registration)
                }
            }
            if (manager.registrationFile != null) {
                // Runs only when a registration file exists: it writes to preferences first, then
                // to the file.
                manager.saveToPreferences()
                manager.saveToFile()
            }
            refreshRegistrations()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_registration)
            recyclerView = this.findViewById(R.id.registration_recycler_view)
            recyclerView?.apply {
                adapter = this@RegistrationActivity.adapter
                layoutManager = GridLayoutManager(this@RegistrationActivity, 1)
            }
            val tvVersion = findViewById<TextView>(R.id.tvVersion)
            val verName = packageManager.getPackageInfo(packageName, 0).versionName
            tvVersion.text = getString(R.string.version, verName)
            /* Check last position. */
            val settingsStore = SettingsStore.companion.get(this)

            // The !! throws if getSPName returns null; an empty name shows the "unknown" string
            // instead.
            val storedPosition = settingsStore.getSPName()!!
            if (!storedPosition.isEmpty()) {
                val tvPosition = findViewById<TextView>(R.id.tvPosition)
                tvPosition.text = storedPosition
            } else {
                val tvPosition = findViewById<TextView>(R.id.tvPosition)
                tvPosition.text = getString(R.string.unknown)
            }

            /* Find out how many serials are registered, if all slots are filled,
             * the button will not be visible. */
            val addNew = findViewById<Button>(R.id.btAddNew)
            addNew?.setOnClickListener(RegisterClickListener(this))
            refreshRegistrations()
        }

        /**
         * Fills the recycler view with registrations currently found.
         */
        fun refreshRegistrations() {
            // If the store has no file, the old list is kept but the adapter is still notified.
            val tmpRegs = registrationManager.registrationFile?.registrationData
            if (tmpRegs != null) {
                registrations.clear()
                for (reg: RegistrationData in tmpRegs) {
                    registrations.add(reg)
                }
            }
            adapter.notifyDataSetChanged()
            // Nothing in this class makes the button visible again, so with 5 or more entries it
            // stays hidden for this instance.
            if (registrations.size >= 5) {
                val addNew = findViewById<Button>(R.id.btAddNew)
                addNew.visibility = View.GONE
            }
        }
    }
