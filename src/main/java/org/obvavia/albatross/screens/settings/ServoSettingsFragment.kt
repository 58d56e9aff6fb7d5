/*
 * Shows the live servo pulse from the USB stream and edits the servo settings of the default
 * profile. onCreate starts UsbService, subscribes to sticky UsbData events and starts a one-second
 * ping loop. onViewCreated calls load to fill the binding. The base class calls save when the view
 * is destroyed, and save writes only if servo differs from the copy taken in load. onDestroy
 * disposes both subscriptions.
 */
package org.obvavia.albatross.screens.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ServoBinding
import app.event2.EventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.UsbService
import org.obvavia.albatross.data.Servo
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.data.toGliderFull
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.Ping
import org.obvavia.albatross.parser.StreamEncoder
import org.obvavia.albatross.persistence.toUnitData
import java.util.concurrent.TimeUnit

class ServoSettingsFragment : SettingsFragment() {

    /**
     * Holds the air-data subscription from initDatasource so onDestroy can dispose it.
     */
    private var dataSub: Disposable? = null
    private lateinit var disposable: Disposable

    var servo: Servo? = null
    private var servoOld: Servo? = null
    private var isLowPowerDevice = false
    private var currentServoValue: Int = 0
    private var binding: ServoBinding? = null

    private fun initDatasource() {
        // Sticky events deliver the last posted UsbData at once on subscribe. 1000L / 60 is
        // integer division, giving 16 ms, so sample emits only the newest packet in each 16 ms
        // window and drops the rest.
        dataSub = EventBus
            .instance
            .stickyEvents
            .ofType(UsbData::class.java)
            .subscribeOn(Schedulers.io())
            // keep non-empty packets of type 1 and parse them as air data
            .filter { it.data.isNotEmpty() && it.data[0] == 1.toByte() }
            .sample(1000L / 60, TimeUnit.MILLISECONDS)
            .map { AirData(it.data) }
            .subscribe {
                currentServoValue = it.servoPulse
                setCurrentServoValue(currentServoValue)
            }
    }

    /**
     * Ticks every 1000 ms until onDestroy disposes it. isLowPowerDevice is never set in this
     * class, so every ping carries false.
     */
    private fun sendPing() {
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe { StreamEncoder.send(Ping(isLowPowerDevice).wrap()) }
    }

    /**
     * binding is null before onCreateView, so until then a new value is only stored in
     * currentServoValue.
     */
    private fun setCurrentServoValue(value: Int) {
        currentServoValue = value
        binding?.setIndex(value)
        binding?.notifyPropertyChanged(5)
    }

    override fun save() {

        // servoOld is the copy taken in load, so an unchanged servo skips the write. Before load
        // finishes, both are null and nothing is saved.
        if (servoOld != servo) {
            GlobalScope.launch(Dispatchers.IO) {
                servo?.let { toSave ->
                    profileRepository.getDefaultProfile()?.let {
                        it.settings.servo = toSave
                        profileRepository.saveProfile(it)
                        profileRepository.saveGlider(it.toGliderFull())
                    }
                    settingsUpdated()
                }
            }
        }
    }

    override fun load() {

        // The profile is read on the IO dispatcher and applied on Main, so the binding is written
        // on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                profileRepository.getDefaultProfile()?.settings
            }?.let { settings ->
                servo = settings.servo
                // A copy rather than the same reference, so later changes to the fields of servo
                // leave the snapshot used by save unchanged.
                servoOld = servo!!.copy()
                units = settings.units.toUnitData()

                binding?.let {
                    it.units = units
                    // Seeds the view with the latest received pulse so it does not wait for the
                    // next packet.
                    it.index = currentServoValue
                    it.servo = servo as Servo
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The service feeds the UsbData events that initDatasource reads. The call is skipped when
        // activity is null.
        activity?.startService(Intent(activity, UsbService::class.java))
        initDatasource()
        sendPing()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ServoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        dataSub?.dispose()
        // Both streams outlive the view and stop only here.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding exists when load fills it.
        load()
    }
}
