/*
 * Drives FlightInfoActivity under Robolectric through the pre-flight choices and checks the intent
 * it sends to start FlightActivity. setUp writes task files to external storage before any
 * activity lists them. The tests of one JVM share the database, so the first test sets units and
 * ballast through SettingsTestSupport, and the second resets the chosen task. waitFor alternates
 * between running the main looper and sleeping, so background database and file work can post its
 * results. The path runs through the glider chooser and back, the task chooser and back, ballast
 * taps and the gate-time dialog, and ends at the fly button.
 */
package org.obvavia.albatross.screens.flight.info

import android.Manifest
import android.app.TimePickerDialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.data.units.AppUnit
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.screens.base.custom.BalastView
import org.obvavia.albatross.screens.base.custom.gate_time.FullGateTime
import org.obvavia.albatross.screens.base.custom.gate_time.GateTime
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView
import org.obvavia.albatross.screens.flight.fly.FlightActivity
import org.obvavia.albatross.screens.settings.GliderChooserFragment
import org.obvavia.albatross.screens.settings.SettingsTestSupport
import org.obvavia.albatross.screens.settings.SettingsTestSupport.byTitle
import org.obvavia.albatross.screens.settings.SettingsTestSupport.descendants
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Pre-flight: glider and task chosen, ballast and gate time set, the fly screen started with them. */
@RunWith(RobolectricTestRunner::class)
class PreFlightTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Grants the permission on the shadow application before any activity starts, so any check
        // for it finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val tasks = File(Environment.getExternalStorageDirectory(), "Albatross/Tasks").apply { mkdirs() }
        // Written with FlightTask.toString, the text TaskParser reads back; only the origin and
        // name are set, and the rest keep their defaults.
        File(tasks, "Ridge.rct").writeText(MapEntity.FlightTask(LatLng(46.1, 14.5), name = "Ridge").toString())
        // A file that is not an .rct sits in the same folder; the chooser must leave it out, which
        // is why it later expects exactly one row.
        File(tasks, "notes.txt").writeText("not a task")
    }

    /**
     * Up to 1500 rounds of 20 ms, about 30 seconds. Each round first runs the main-thread work
     * queued so far, so LiveData set from background work is seen.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    private fun RecyclerView.row(position: Int): View {
        // RecyclerView creates view holders only during layout, so measuring and laying it out at
        // 480×800 makes the first rows exist.
        measure(0, 0); layout(0, 0, 480, 800)
        // The !! fails the test if the position is not among the laid-out rows.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun chooseGliderTaskBallastGateTimeThenFly() {
        // Waits until seeding has put the profile and gliders in the database.
        SettingsTestSupport.waitForSeed()
        // Weight in pounds, so the ballast view shows lb while the view model keeps kg.
        SettingsTestSupport.updateProfile { settings.units.weight = AppUnit.LBS }
        // 1.0 kg of stored ballast, which the view model reads when the screen opens.
        SettingsTestSupport.io { SettingsTestSupport.db.stateStorageDao().updateBallast(1.0f) }
        val activity = Robolectric.buildActivity(FlightInfoActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FlightInfoFragment
        val viewModel = fragment.flightInfoViewModel
        // Both values load asynchronously; once both are set, the fragment's first data has
        // arrived.
        waitFor { viewModel.ballast.value != null && viewModel.choosenTask.value != null }

        // glider: a tap on its value opens the chooser, which lists the gliders of the database; a tap picks one
        // and comes back. The model is only shown.
        assertFalse(fragment.requireView().byTitle<AlbatrosEditTextView>("Model").findViewById<View>(R.id.etValue).isEnabled)
        // The click goes to etValue inside the compound aetPlane view, because that inner view
        // carries the listener.
        fragment.requireView().findViewById<View>(R.id.aetPlane).findViewById<View>(R.id.etValue).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is GliderChooserFragment }
        val gliders = activity.findViewById<RecyclerView>(R.id.rvGliders)
        waitFor { (gliders.adapter?.itemCount ?: 0) > 0 }
        // The name is read before the tap so it can be compared with what the view model records.
        val gliderName = gliders.row(0).findViewById<TextView>(R.id.tvName).text.toString()
        gliders.row(0).findViewById<View>(R.id.tvName).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FlightInfoFragment }
        // The view model holds the chosen glider by name.
        waitFor { viewModel.choosenGlider.value == gliderName }

        // task: only the .rct files are offered, by name
        fragment.requireView().findViewById<View>(R.id.aetTask).findViewById<View>(R.id.etValue).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is TaskChooserFragment }
        val tasks = activity.findViewById<RecyclerView>(R.id.rvTaskList)
        // Exactly one row: Ridge.rct is listed and notes.txt is not.
        waitFor { tasks.adapter!!.itemCount == 1 }
        assertEquals("Ridge", tasks.row(0).findViewById<TextView>(R.id.tvName).text.toString())
        tasks.row(0).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is FlightInfoFragment }
        waitFor { viewModel.choosenTask.value == "Ridge" }
        val view = fragment.requireView()
        assertEquals("Ridge", view.findViewById<AlbatrosEditTextView>(R.id.aetTask).getValue())

        // ballast in lb: + adds 0.5 kg and stops at 8 kg; gate time on with a start time
        val balastView = view.descendants().filterIsInstance<BalastView>().single()
        // The unit arrives from the profile asynchronously; until it is LBS, the view may still
        // show kilograms.
        waitFor { balastView.unitData?.selectedUnit == AppUnit.LBS }
        // the stored 1.0 kg is kept in kg and shown in lb
        assertEquals(1.0f, viewModel.ballast.value!!, 0.01f)
        // 1.0 kg × 2.2046 ≈ 2.2 lb at one decimal.
        assertEquals("2.2", balastView.findViewById<TextView>(R.id.tvValue).text.toString())
        val before = viewModel.ballast.value!!
        view.findViewById<View>(R.id.ivPlus).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One tap adds 0.5 kg to the stored kilograms even though the screen shows pounds.
        assertEquals(before + 0.5f, viewModel.ballast.value!!, 0.01f)
        // From 1.5 kg, sixteen more taps would reach 9.5 kg, so the expected 8 shows the cap.
        repeat(16) { view.findViewById<View>(R.id.ivPlus).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val ballast = viewModel.ballast.value!!
        assertEquals(8f, ballast, 0.01f)
        // The switch is turned on before the start time is set, so the gate is enabled in the
        // result.
        view.findViewById<CompoundButton>(R.id.swTime).isChecked = true
        view.findViewById<View>(R.id.tvStartTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(13, 30); getButton(TimePickerDialog.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        view.findViewById<View>(R.id.btFlight).performClick()
        // nextStartedActivity returns the intent the click started and removes it from the queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FlightActivity::class.java.name, started.component!!.className)
        assertEquals("Ridge", started.getStringExtra("task_id"))
        // The ballast passed on is the capped 8 kg, as a float.
        assertEquals(ballast, started.getFloatExtra("ballast", -1f), 0.001f)
        // The FullGateTime extra carries both the enabled flag and the chosen start.
        val gate = started.getParcelableExtra<FullGateTime>(FlightActivity.EXTRA_GATE_TIME)!!
        assertTrue(gate.isEnabled)
        assertEquals(GateTime(13, 30), gate.startGt)
    }

    @Test
    fun flyWithoutTaskIsRefused() {
        val activity = Robolectric.buildActivity(FlightInfoActivity::class.java).setup().get()
        val viewModel = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FlightInfoFragment).flightInfoViewModel
        // No seed wait here; the view model's first task value is the signal that loading has
        // finished.
        waitFor { viewModel.choosenTask.value != null }
        // the database is shared by the tests of this JVM: put back the fresh database's "no task"
        viewModel.chooseTask(app.getString(R.string.hint_choose_task))
        // Waits until the field shows the hint, so the click below sees the cleared choice.
        waitFor { activity.findViewById<AlbatrosEditTextView>(R.id.aetTask).getValue() == app.getString(R.string.hint_choose_task) }
        activity.findViewById<View>(R.id.btFlight).performClick()
        // Null means the click started no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
