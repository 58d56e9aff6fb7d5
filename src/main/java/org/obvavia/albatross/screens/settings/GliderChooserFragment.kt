/*
 * Shows the stored gliders in a list and lets the user pick, add or delete one, with behaviour set
 * by a mode read from the fragment arguments. The list comes from the activity-scoped
 * FlightInfoViewModel: load() asks it for all gliders, and observe() pushes each list it publishes
 * into the adapter. Add and delete write through profileRepository off the main thread, then call
 * load() again on the main thread so the list refreshes. Choosing a glider first saves it as the
 * default profile's active glider, then either opens SettingsActivity in VIEW mode or hands the
 * model name to the view model and pops back in CHOOSE mode.
 */
package org.obvavia.albatross.screens.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.GliderFull
import org.obvavia.albatross.data.updateGlider
import org.obvavia.albatross.screens.flight.info.FlightInfoViewModel
import org.obvavia.albatross.screens.settings.root.SettingsActivity
import app.ui.RegistrationUtils.observeBy

/**
 * A simple [Fragment] subclass.
 * Use the [GliderChooserFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GliderChooserFragment : SettingsFragment() {

    /**
     * Keeps one delete dialog at a time; either button sets it back to null so the next delete
     * builds a fresh dialog.
     */
    private var alertDialog: AlertDialog? = null
    private val flightInfoViewModel by activityViewModels<FlightInfoViewModel> { viewModelFactory }

    private val mode: GliderListMode by lazy {
        // Reads the ordinal stored by newInstance; with no arguments it falls back to ordinal 0,
        // which is VIEW.
        GliderListMode.values()[arguments?.getInt(GLIDER_LIST_MODE) ?: 0]
    }

    private val adapter: GliderChooserAdapter by lazy {
        GliderChooserAdapter().apply {
            // Delete controls appear only in VIEW mode, matching the add button shown by
            // initViewByMode.
            showDelete = mode == GliderListMode.VIEW
            onChoose = ::gliderChoosen
            onDelete = ::showDeleteDialog
        }
    }

    /**
     * Removes the glider row and its nav box settings on the IO dispatcher, then reloads on Main
     * once both deletes have finished.
     */
    private fun deleteGlider(glider: GliderFull) {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                profileRepository.gliderDao.deleteGlider(glider.id)
                profileRepository.navBoxSettingsDao.deleteByGliderId(glider.id)
            }
            load()
        }
    }

    internal fun gliderChoosen(glider: GliderFull) {

        setGliderAsDefault(glider)

        
        // The default profile is updated in both branches before the mode decides where navigation
        // goes next.
        when(mode) {
            GliderListMode.VIEW -> {
            
                // Start SettingsActivity and return here after that
                requireActivity().startActivityForResult(Intent(context, SettingsActivity::class.java),
                    1)
            }
            GliderListMode.CHOOSE -> {

                // Set the glider in the flight info view model
                flightInfoViewModel.chooseGlider(glider.gliderInfo.modelName)
                
                // Return to settings fragment
                parentFragmentManager.popBackStack()
            }
        }
        
    }

    private fun initAddListener() {
        requireView().findViewById<Button>(R.id.btAddNew).setOnClickListener {
            GlobalScope.launch {
                profileRepository.gliderDao.insertGlider(GliderFull())
                // The insert runs on GlobalScope's default background dispatcher, so load() is
                // posted to the main looper to run on the UI thread.
                Handler(Looper.getMainLooper()).post {
                    load()
                }
            }
        }
    }

    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvGliders)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun initViewByMode() {
        val btAddNew = requireView().findViewById<Button>(R.id.btAddNew)
        // Adding gliders is offered only in VIEW mode; CHOOSE mode only picks from existing ones.
        btAddNew.visibility = if(mode == GliderListMode.VIEW) View.VISIBLE else View.GONE

    }

    /**
     * Results arrive asynchronously through gliderList, which observe() forwards to the adapter.
     */
    override fun load() {
        flightInfoViewModel.getAllGliders()
    }

    private fun observe() {
        flightInfoViewModel.gliderList.observeBy(this) {
            adapter.data = it
            if(adapter.data.isNotEmpty()) {
                // When the list changes, the first glider becomes the default only if the profile's
                // active glider is not in it, as after deleting that glider.
                setGliderAsDefault(adapter.data[0], adapter.data)
            }
        }
    }

    override fun save() { }


    internal fun showDeleteDialog(glider: GliderFull) {
        // A dialog that already exists is shown again rather than rebuilt, and nothing is built
        // while the fragment has no context, where requireContext would throw.
        if(alertDialog == null && context != null) {

            val builder = AlertDialog.Builder(requireContext(), R.style.DeleteDialog)

            builder.setMessage(getString(R.string.delete_message))
            builder.setTitle(getString(R.string.delete_title, glider.gliderInfo.modelName))
            builder.setCancelable(false)

            builder.setPositiveButton(getString(R.string.delete)) { _, _ ->
                deleteGlider(glider)
                // Clearing the field lets the next delete request build a dialog for the new
                // glider, since the title carries the model name.
                alertDialog = null
            }

            builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                alertDialog?.dismiss()
                alertDialog = null
            }

            alertDialog = builder.create()
        }
        alertDialog?.show()
    }

    /**
     * For example, with unlessListed holding gliders with ids 1 and 2, a profile whose gliderId is
     * 2 is left unchanged, while one whose gliderId is 5 gets the passed glider saved.
     */
    private fun setGliderAsDefault(glider: GliderFull, unlessListed: List<GliderFull> = emptyList()) {
        // This runs fire-and-forget on IO. Failures are only printed, and if there is no default
        // profile, or its active glider is among unlessListed, nothing is saved.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // First make the glider active in default profile
                val profileFull = profileRepository.getDefaultProfile()
                // Update profile with selected glider
                // and insert updated profile
                if (profileFull != null && unlessListed.none { it.id == profileFull.settings.gliderId }) {
                    profileFull.updateGlider(glider)
                    profileRepository.saveProfile(profileFull)
                }
            }
            catch(e: Exception) { e.printStackTrace() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.choose_glider, container, false)
    }

    /**
     * The adapter is lazy, so lists delivered here before the view exists are kept in it and shown
     * once initRecyclerView attaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        load()
        observe()
    }

    /**
     * These steps use requireView, so they must run after onCreateView has inflated the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewByMode()
        initRecyclerView()
        initAddListener()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment GliderChooserFragment.
         */
        @JvmStatic
        fun newInstance(mode: GliderListMode) =
            GliderChooserFragment().apply {
                arguments = Bundle().apply {
                    // The mode is stored by ordinal, so the order of GliderListMode values must
                    // match what the mode property decodes.
                    putInt(GLIDER_LIST_MODE, mode.ordinal)
                }
            }
    }
}

/**
 * Shared by newInstance when writing the mode and by the mode property when reading it back.
 */
private const val GLIDER_LIST_MODE = "arg_glider_list_mode"
