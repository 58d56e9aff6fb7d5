/*
 * Runs the pre-flight screen, where the pilot picks a glider and a task and then starts a flight.
 * In onCreate it reads the default profile off the main thread to seed the chosen glider name.
 * Once the view exists, it binds units and the stored glider, restores the last task and wires the
 * three click targets. Each task choice shows or hides fixChannel and is passed back to the view
 * model. Starting a flight first writes an edited glider back to the profile, then opens
 * FlightActivity only when both pickers hold real choices.
 */
package org.obvavia.albatross.screens.flight.info

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FlightInfoBinding as FragmentFlightInfoBinding
import app.ui.RegistrationUtils.notifyAndExecutePending as executePendingOnMain
import app.vario.FileChecksum
import app.ui.RegistrationUtils.observeBy
import app.repository.ProfileRepository
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_flight_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.data.Settings
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.data.units.Units
import org.obvavia.albatross.persistence.toUnitData
import org.obvavia.albatross.screens.base.custom.gate_time.FullGateTime
import org.obvavia.albatross.screens.flight.fly.FlightActivity
import org.obvavia.albatross.screens.settings.GliderChooserFragment
import org.obvavia.albatross.screens.settings.GliderListMode
import dagger.android.support.DaggerFragment

class FlightInfoFragment : DaggerFragment() {

    @Inject
    lateinit var profileRepository: ProfileRepository
    private lateinit var binding: FragmentFlightInfoBinding
    private lateinit var units: Units
    private lateinit var glider: Glider
    /**
     * Baseline taken when the profile loads; saveAndStart compares it with glider. Both stay
     * uninitialized when the profile has no glider.
     */
    private lateinit var oldGlider: Glider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so it touches only the view model and not the binding.
        checkLastGlider()

    }

    private fun checkLastGlider() {
        val hint = getString(R.string.hint_choose_glider)
        val viewModel = flightInfoViewModel
        GlobalScope.launch(Dispatchers.Main) {

            val settings: Settings? = withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfileAsync()?.settings
            }
            // With no profile, no settings or no glider, the hint text itself becomes the chosen
            // name. startFlight later treats that hint as "nothing chosen".
            viewModel.chooseGlider(settings?.glider?.modelName ?: hint)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFlightInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = flightInfoViewModel
        return binding.root


    }


    override fun onPause() {
        super.onPause()
        // Fires whenever the screen leaves the foreground, including when FlightActivity opens on
        // top of it.
        flightInfoViewModel.updateBallast()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        observe()
        // load writes to binding, so it must run after onCreateView has set binding.
        load()
    }

    fun checkLastTaskName() {
        GlobalScope.launch {
            // If the "last_task" entry exists, its value becomes the chosen task, which then
            // triggers the observer set up in observe.
            val sd = flightInfoViewModel.findById("last_task")
            sd?.let { flightInfoViewModel.chooseTask(it.stateValue) }

        }
    }

    private fun initClicks() {
        btFlight.setOnClickListener { saveAndStart() }
        aetPlane.setOnClickListener { startChooseGliderFragment() }
        aetTask.setOnClickListener { startChooseTaskFragment() }
    }

    private fun load() {
        GlobalScope.launch(Dispatchers.Main) {
            val settings = withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfileAsync()?.settings
            }
            if (settings != null) {
                // units is set only when the profile has settings; otherwise it stays
                // uninitialized.
                units = settings.units.toUnitData()
                binding.units = units
                // A default profile with settings but no glider leaves the glider unset.
                settings.glider?.let { storedGlider ->
                    glider = storedGlider
                    oldGlider = glider.copy()
                    binding.glider = glider
                }
                // Pending bindings are flushed so the views show the new units and glider right
                // away rather than on the next frame.
                binding.executePendingOnMain()
            }
            // This runs whether or not settings were found.
            checkLastTaskName()
        }

    }


    private fun observe() {
        flightInfoViewModel.choosenTask.observeBy(this) {
            // For example, task "alps" resolves to <external storage>/Albatross/Tasks/alps.rct.
            val f: File = File(File(Environment.getExternalStorageDirectory(), "Albatross/Tasks"), "$it.rct")
            val exits: Boolean = FileChecksum.isSignatureValid(f)
            // fixChannel is visible only when the check passes. When it fails, the control is also
            // made non-editable.
            binding.fixChannel.visibility = if (exits) View.VISIBLE else View.GONE
            if (!exits) binding.fixChannel.setEditEnabled(false)
            updateLastTaskInDB(it)
        }
    }

    private fun saveAndStart() {
        // The glider is written back to the profile only when it was edited on this screen
        if (this::oldGlider.isInitialized && this::glider.isInitialized && oldGlider != glider) {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    val profile = profileRepository.getDefaultProfile()
                    if (profile != null) {
                        profile.settings.glider = glider
                        profileRepository.saveProfile(profile)
                        profileRepository.saveGlider(profile.toGliderFull())
                    }
                }
                // This waits for the IO block to finish, so the flight starts only after the
                // profile and glider records are written.
                startFlight()
            }
        } else {
            startFlight()
        }
    }

    private fun startChooseGliderFragment() {
        val fragment = GliderChooserFragment.newInstance(GliderListMode.CHOOSE)
        flightInfoViewModel.action.navigaTo(fragment)
    }


    private fun startChooseTaskFragment() {

        flightInfoViewModel.action.navigaTo(TaskChooserFragment())
    }

    fun startFlight() {
        val taskName: String? = flightInfoViewModel.choosenTask.value
        val modelName: String? = flightInfoViewModel.choosenGlider.value
        // The pickers' displayed values are compared against the hint strings. If either still
        // shows its hint, a toast appears instead of a flight.
        if (aetTask.getValue() != getString(R.string.hint_choose_task) && aetPlane.getValue() != getString(
                        R.string.hint_choose_glider
                )
        ) {
            val ballast = flightInfoViewModel.ballast.value
            // The gate time is read from the gateTime view at the moment of launch.
            val fullGtTime: FullGateTime = gateTime.getFullGtTime()
            FlightActivity.startActivity(
                    context = requireContext(),
                    fileName = taskName,
                    ballast = ballast,
                    fullGateTime = fullGtTime)
        } else {
            Toast.makeText(requireContext(), R.string.eror_no_glider_or_task, Toast.LENGTH_SHORT).show()
        }


    }

    private fun updateLastTaskInDB(taskName: String?) {
        GlobalScope.launch {
            flightInfoViewModel.updateTask(taskName!!)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Scoped to the hosting activity, so other fragments in that activity share this instance. The
     * injected factory creates it, so it is usable only after injection.
     */
    val flightInfoViewModel by activityViewModels<FlightInfoViewModel> { viewModelFactory }

}
