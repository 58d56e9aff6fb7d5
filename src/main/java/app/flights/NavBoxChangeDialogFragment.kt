/*
 * Shows a dialog that lists the possible nav box options in a single-column list and saves the one
 * the user picks for the current box. A tap on an option reaches onOptionSelected through the
 * adapter listener. That method writes the option through the injected view model on an IO
 * coroutine, then returns to the main thread to show a success or failure toast and close the
 * dialog. The units and the box id are kept in the fragment arguments, so the recreated dialog
 * still has them.
 */
package app.flights

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flight.NavBoxSettingsUpdater
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import org.obvavia.albatross.R
import org.obvavia.albatross.data.NavBoxOptions
import org.obvavia.albatross.data.PossibleNavBoxSettings as possibleNavBoxSettings
import app.flights.NavBoxOptionsAdapter.NavBoxOptionsListener
import org.obvavia.albatross.data.units.Units

/**
 * The units and the box id stand in the arguments, so the dialog that Android makes again after a
 * rotation or a restore, through the empty constructor, still has them.
 */
class NavBoxChangeDialogFragment() : dagger.android.support.DaggerDialogFragment(),
    NavBoxOptionsListener {

    /**
     * Stores the units as JSON under "units". The units getter needs this key, so a dialog made
     * through the empty constructor alone has nothing for it to read.
     */
    constructor(units: Units) : this() { arguments = Bundle().apply { putString("units", Gson().toJson(units)) } }

    /**
     * Parses the JSON again on every read, so each access returns a newly built Units object.
     */
    val units: Units get() = Gson().fromJson(requireArguments().getString("units"), Units::class.java)

    private val layoutRes = R.layout.navbox_change_fragment
    /**
     * Refers to the shared list of settings rather than a copy of it, so the adapter is handed
     * that same list.
     */
    private val possibleOptions :ArrayList<NavBoxOptions> = possibleNavBoxSettings

    private lateinit var optionsAdapter : NavBoxOptionsAdapter

    /**
     * Reads -1 when no id has been stored. Setting it needs an arguments Bundle, and in this class
     * only the units constructor creates one.
     */
    var navBoxId : Long
        get() = requireArguments().getLong("navBoxId", -1)
        set(value) = requireArguments().putLong("navBoxId", value)




    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens inside onOptionSelected. By then Dagger has
     * injected viewModelFactory.
     */
    private val viewModel by viewModels<NavBoxSettingsUpdater> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_NavBoxDialog)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(layoutRes, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle(R.string.change_navbox_title)
        val possibleOptionRecycler = view.findViewById<RecyclerView>(R.id.possible_options_recycler)

        // If the layout has no such view, optionsAdapter stays uninitialised and no options are
        // shown.
        if (possibleOptionRecycler != null) {
            // Passing this as the listener routes option taps back to onOptionSelected.
            optionsAdapter = NavBoxOptionsAdapter(units, possibleOptions, activity as Context, this)

            possibleOptionRecycler.layoutManager = GridLayoutManager(activity, 1)
            possibleOptionRecycler.adapter = optionsAdapter

            optionsAdapter.notifyDataSetChanged()

        }

    }


    override fun onOptionSelected(optionSelected: NavBoxOptions) {
        // GlobalScope is not tied to this fragment, so the update keeps running after the dialog
        // closes. A dialog that is no longer added then shows no toast and is not dismissed again.
        GlobalScope.launch(Dispatchers.IO){
            try{
                // Any exception thrown by the update is caught below, and the dialog is dismissed
                // in both the success and the failure case.
                viewModel.updateNavBoxSetting(navBoxId, optionSelected)
                withContext(Dispatchers.Main){
                    if (!isAdded) return@withContext
                    Toast.makeText(activity, getString(R.string.nav_box_updated), Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
            catch(e : Exception){
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    // The message is appended with no separator, and a null message appears as the
                    // text "null".
                    Toast.makeText(activity, getString(R.string.nav_box_failed) + e.message, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
