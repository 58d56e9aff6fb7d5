/*
 * Drives the task editor through TaskViewActivity, its FlightTaskFragment, the map fragment and
 * the dialogs it opens, and checks the task held by MapTaskViewModel after each user step. Editor
 * re-reads the activity, fragment and view model on every access, so the same handle still works
 * after recreate(). waitFor idles the main looper until a condition holds and fails the test after
 * about 30 s. The save and list tests go through .rct files under Albatross/Tasks, whose text is
 * the task's toString(). They end where the task list opens the editor or the fly screen.
 */
package org.obvavia.albatross.screens.task

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.Location
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.flight.MapTaskViewModel
import app.flights.GaugeShape
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.FlightTaskListActivity
import org.obvavia.albatross.R
import org.obvavia.albatross.TasksActivity
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.screens.flight.fly.FlightActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The task editor as a user drives it: Task tile screens, the map, the dialogs and the .rct file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaskEditorTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Where the editor saves tasks and where the task list looks for them.
     */
    private val tasksDir get() = File(Environment.getExternalStorageDirectory(), "Albatross/Tasks")

    @Before
    fun setUp() {
        // Storage for the .rct files and coarse location for the last known position.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A new task is placed at this last location, as the first test checks.
        FusedLocationProviderClient.setLastLocation(Location("test").apply { latitude = 46.05; longitude = 14.51 })
    }

    /** Runs the main looper until [done] holds (the settings load on a background coroutine). */
    private fun waitFor(done: () -> Boolean) {
        // 1500 rounds of 20 ms allow about 30 s before the AssertionError.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Every property is a getter, so after recreate() it finds the new activity, its fragment and
     * the view model kept for that fragment.
     */
    private class Editor(val controller: ActivityController<TaskViewActivity>) {
        val activity: TaskViewActivity get() = controller.get()
        val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FlightTaskFragment
        /**
         * ViewModelProvider with the fragment's own factory returns the instance already stored
         * for the fragment, not a new one.
         */
        val viewModel get() = ViewModelProvider(fragment, fragment.viewModelFactory)[MapTaskViewModel::class.java]
        /**
         * Throws if the view model holds no task yet.
         */
        val task get() = viewModel.flightTask!!
        fun click(id: Int) = fragment.requireView().findViewById<View>(id).performClick()
    }

    private fun openEditor(intent: Intent = Intent(app, TaskViewActivity::class.java)): Editor =
        editorOf(Robolectric.buildActivity(TaskViewActivity::class.java, intent).setup())

    private fun editorOf(controller: ActivityController<TaskViewActivity>): Editor {
        val editor = Editor(controller)
        // The map fragment's view exists before the map does; viewModel.map can throw until then,
        // and runCatching turns that into false.
        waitFor { (editor.fragment.childFragmentManager.findFragmentById(R.id.task_map) as SupportMapFragment).view != null &&
            runCatching { editor.viewModel.map }.isSuccess }
        shadowOf(Looper.getMainLooper()).idle()
        return editor
    }

    /**
     * Depth first, in child order, so the field indexes used in the tests follow the dialog's
     * layout order.
     */
    private fun editTexts(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { editTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownDialog(editor: Editor, tag: String): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        // The zone dialog is added to the fragment's child manager, the task dialog to the
        // activity's.
        val manager = if (tag == "pzFragment") editor.fragment.childFragmentManager else editor.activity.supportFragmentManager
        return manager.findFragmentByTag(tag) as DialogFragment
    }

    /** Opens the task dialog on the selected task and types [values] (name, lat, lon, angle, altitude, leg, gate, max distance, speed). */
    private fun fillTaskDialog(editor: Editor, values: List<String>): DialogFragment {
        editor.click(R.id.input_task_button)
        val dialog = shownDialog(editor, "AddFlightTask")
        editTexts(dialog.requireView()).zip(values).forEach { (field, value) -> field.setText(value) }
        dialog.requireView().findViewById<View>(R.id.task_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun newTask(): Editor {
        val editor = openEditor()
        // Read back in taskDialogSetsEveryField: Ridge at 46.1, 14.5, angle 30, altitude 250, leg
        // 1500, gate 40, max distance 900, speed 180.
        fillTaskDialog(editor, listOf("Ridge", "46.1", "14.5", "30", "250", "1500", "40", "900", "180"))
        return editor
    }

    @Test
    fun newTaskStartsWithDefaultTaskAtLastLocation() {
        // storage refused at first, then granted on the app's settings page
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(TaskViewActivity::class.java).setup()
        // With storage denied, setup asks for the permission.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(controller.get()).nextStartedActivity.action)
        // The answer is passed in as denied, and the dialog's positive button then opens the app's
        // settings page.
        controller.get().onRequestPermissionsResult(TaskViewActivity.REQUEST_PERMISSION_CODE,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Back from the settings page with storage granted, the editor is built on the same
        // controller.
        val editor = editorOf(controller.pause().stop().restart().resume())
        assertEquals(LatLng(46.05, 14.51), editor.task.origin)
        // The new task's leg length is the default of a FlightTask made from an origin alone.
        assertEquals(MapEntity.FlightTask(LatLng(0.0, 0.0)).legLength, editor.task.legLength)
    }

    @Test
    fun taskDialogSetsEveryField() {
        val editor = newTask()
        val task = editor.task
        assertEquals("Ridge", task.name)
        assertEquals(46.1, task.origin.latitude, 1e-5)
        assertEquals(14.5, task.origin.longitude, 1e-5)
        assertEquals(30, task.angle)
        assertEquals(250, task.altitude)
        assertEquals(1500, task.legLength)
        assertEquals(40, task.gateWidth)
        assertEquals(900, task.maxDistance)
        assertEquals(180, task.speed)

        // the screen turns: the editor comes back with the typed task, not a new one
        val turned = editorOf(editor.controller.recreate())
        assertEquals("Ridge", turned.task.name)
        assertEquals(1500, turned.task.legLength)
    }

    @Test
    fun tapOnMapMovesOrigin() {
        val editor = newTask()
        // The map's view is measured and laid out at 480 by 600 so that the projection and the
        // touch point agree.
        val surface = (editor.fragment.childFragmentManager.findFragmentById(R.id.task_map) as SupportMapFragment).requireView()
        surface.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        surface.layout(0, 0, 480, 600)
        // The point under the tap is worked out before tapping, from the same projection.
        val expected = editor.viewModel.map.projection.fromScreenLocation(Point(100, 150))
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point make a tap, not a drag.
        surface.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 150f, 0))
        surface.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100f, 150f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(expected.latitude, editor.task.origin.latitude, 1e-6)
        assertEquals(expected.longitude, editor.task.origin.longitude, 1e-6)
    }

    /**
     * Selects the next item and waits until the rotations that selections send back (throttled, and
     * launched apart, so in any order) have settled on the selected item's angle.
     */
    private fun selectNext(editor: Editor) {
        // Cleared first, so a label left from the previous selection cannot match.
        val shown = editor.fragment.requireView().findViewById<TextView>(R.id.angle_seekbar_value)
        shown.text = ""
        // previous_entity steps the selection, from the task to zone 0 and then to zone 1.
        editor.click(R.id.previous_entity)
        var steady = 0
        waitFor {
            val angle = when (val entity = editor.viewModel.selectedEntity) {
                is MapEntity.PenaltyZone -> entity.heading
                is MapEntity.FlightTask -> entity.angle
            }
            // The label must match for ten polls in a row, since a late rotation can still change
            // it.
            steady = if (shown.text.toString() == "$angle\u00B0") steady + 1 else 0
            steady == 10
        }
    }

    private fun addZones(editor: Editor) {
        // A circle first and a rectangle second, the order the tests index by.
        editor.click(R.id.btCircularZone)
        editor.click(R.id.btRectangleZone)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun zonesAreAddedEditedAndDeleted() {
        val editor = newTask()
        addZones(editor)
        assertEquals(listOf(GaugeShape.CIRCULAR, GaugeShape.RECTANGULAR), editor.task.penaltyZones.map { it.type })

        // select the circle (task -> zone 0) and edit it
        selectNext(editor)
        editor.click(R.id.input_task_button)
        var dialog = shownDialog(editor, "pzFragment")
        val fields = editTexts(dialog.requireView())
        // a cleared latitude is refused: the dialog stays open and the zone keeps its centre
        val centre = editor.task.penaltyZones[0].center
        fields[0].setText("")
        dialog.requireView().findViewById<View>(R.id.zone_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(centre, editor.task.penaltyZones[0].center)
        // isAdded still true means the dialog refused to close.
        assertTrue(dialog.isAdded)
        // Field 0 is latitude, 1 longitude, 2 and 3 the altitude band and 5 the radius; the
        // rectangle step uses 4 for heading and 6 for width.
        fields[0].setText("46.2")
        fields[1].setText("14.6")
        fields[2].setText("300")
        fields[3].setText("1800")
        fields[5].setText("750")
        dialog.requireView().findViewById<View>(R.id.zone_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val circle = editor.task.penaltyZones[0]
        assertEquals(LatLng(46.2, 14.6), circle.center)
        assertEquals(300, circle.minAltitude)
        assertEquals(1800, circle.maxAltitude)
        assertEquals(750, circle.radius)

        // select the rectangle, set its width and heading
        selectNext(editor)
        editor.click(R.id.input_task_button)
        dialog = shownDialog(editor, "pzFragment")
        editTexts(dialog.requireView()).let { it[4].setText("45"); it[6].setText("120") }
        dialog.requireView().findViewById<View>(R.id.zone_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(45, editor.task.penaltyZones[1].heading)
        assertEquals(120, editor.task.penaltyZones[1].width)

        // delete the rectangle
        editor.click(R.id.input_task_button)
        dialog = shownDialog(editor, "pzFragment")
        dialog.requireView().findViewById<View>(R.id.delete_penalty_zone_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GaugeShape.CIRCULAR), editor.task.penaltyZones.map { it.type })
    }

    @Test
    fun nudgeButtonsMoveTheSelectedItemFiveMetres() {
        val editor = newTask()
        // Each button in turn moves the origin 5 m north, east, south or west.
        for ((button, bearing) in listOf(R.id.move_item_up to 0.0, R.id.move_item_right to 90.0,
                R.id.move_item_down to 180.0, R.id.move_item_left to 270.0)) {
            val before = editor.task.origin
            editor.click(button)
            val after = editor.task.origin
            assertEquals(5.0, SphericalUtil.computeDistanceBetween(before, after), 0.01)
            // computeHeading answers from -180 to 180; adding 360 and taking the remainder maps
            // west's -90 to 270.
            assertEquals(bearing, (SphericalUtil.computeHeading(before, after) + 360) % 360, 0.5)
        }
        addZones(editor)
        // Selects zone 0, the circle.
        editor.click(R.id.previous_entity)
        // The zone object is held across the click, and reading its centre afterwards shows that
        // the move changed that same object.
        val zone = editor.task.penaltyZones[0]
        val before = zone.center
        editor.click(R.id.move_item_right)
        assertEquals(5.0, SphericalUtil.computeDistanceBetween(before, zone.center), 0.01)
        assertEquals(90.0, SphericalUtil.computeHeading(before, zone.center), 0.5)
    }

    @Test
    fun rotationBarTurnsTheTask() {
        val editor = newTask()
        // Setting progress fires the bar's listener, but the angle is applied later, so the test
        // waits for it.
        editor.fragment.requireView().findViewById<SeekBar>(R.id.angle_seekbar).progress = 120
        waitFor { editor.task.angle == 120 }
        assertEquals("120\u00B0", editor.fragment.requireView().findViewById<TextView>(R.id.angle_seekbar_value).text.toString())
        // Point A lies one leg length from the origin along the 120-degree angle.
        assertEquals(SphericalUtil.computeOffset(editor.task.origin, editor.task.legLength.toDouble(), 120.0), editor.task.pointA)
    }

    @Test
    fun saveWritesRctAndEditReopensIt() {
        val editor = newTask()
        addZones(editor)
        // The expected file text, taken before saving.
        val saved = editor.task.toString()
        // a folder stands in the file's place: the write fails and the user is told so
        val file = File(tasksDir, "Ridge.rct").apply { delete(); mkdirs() }
        editor.click(R.id.save_task_button)
        assertEquals(app.getString(R.string.task_not_saved), ShadowToast.getTextOfLatestToast())
        file.delete()
        editor.click(R.id.save_task_button)
        assertEquals(app.getString(R.string.task_saved), ShadowToast.getTextOfLatestToast())
        assertTrue(file.exists())
        assertEquals(saved, file.readText())

        // Task tile -> Edit task -> the list shows the file -> opening it shows the same task
        val tasks = Robolectric.buildActivity(TasksActivity::class.java).setup().get()
        val menu = tasks.findViewById<RecyclerView>(R.id.rvMenuList)
        // measure(0, 0) passes UNSPECIFIED for both sides, and the layout then creates the row
        // views.
        menu.measure(0, 0); menu.layout(0, 0, 480, 800)
        // Row 0 of the tasks menu opens the task list.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val listIntent = shadowOf(tasks).nextStartedActivity
        assertEquals(FlightTaskListActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(FlightTaskListActivity::class.java, listIntent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.flight_task_list_recycler_view)
        waitFor { rows.adapter!!.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ridge", row.findViewById<TextView>(R.id.tvName).text.toString())
        // Tapping a row in this list opens the editor on that file.
        row.performClick()
        val editIntent = shadowOf(list).nextStartedActivity
        assertEquals(TaskViewActivity::class.java.name, editIntent.component!!.className)

        val reopened = openEditor(editIntent)
        assertEquals(saved, reopened.task.toString())
        // Both zones come back from the file.
        assertEquals(2, reopened.task.penaltyZones.size)
    }

    @Test
    fun loadTaskThenFlyOpensTheFlyScreenWithThatTask() {
        tasksDir.mkdirs()
        // A task file written directly, with only an origin and a name.
        File(tasksDir, "Cup.rct").writeText(MapEntity.FlightTask(LatLng(46.0, 14.0), name = "Cup").toString())
        val list = Robolectric.buildActivity(FlightTaskListActivity::class.java,
            Intent(app, FlightTaskListActivity::class.java)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.flight_task_list_recycler_view)
        waitFor { rows.adapter!!.itemCount > 0 }
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        val names = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        names.first { it.findViewById<TextView>(R.id.tvName).text.toString() == "Cup" }.performClick()
        val fly = shadowOf(list).nextStartedActivity
        assertEquals(FlightActivity::class.java.name, fly.component!!.className)
        // The task is handed on by name in task_id, the same extra that startWithTask uses in the
        // fly screen test.
        assertEquals("Cup", fly.getStringExtra("task_id"))
    }

    @Test
    fun editorPicture() {
        val editor = newTask()
        addZones(editor)
        // the circle goes 1.5 km north-east with a 400 m radius, so both zones show apart
        editor.click(R.id.previous_entity)
        editor.click(R.id.input_task_button)
        val dialog = shownDialog(editor, "pzFragment")
        // 1500 m north-east of the origin; fields 0, 1 and 5 take its latitude, longitude and a
        // 400 m radius.
        val center = SphericalUtil.computeOffset(editor.task.origin, 1500.0, 45.0)
        editTexts(dialog.requireView()).let {
            it[0].setText(center.latitude.toString()); it[1].setText(center.longitude.toString()); it[5].setText("400")
        }
        dialog.requireView().findViewById<View>(R.id.zone_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = editor.activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        // Centres the camera on the task's origin at zoom 13 after layout and before drawing.
        editor.viewModel.moveCamera(editor.task.origin, 13f)
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target folder is created before the picture is written into it.
        File("target").mkdirs()
        FileOutputStream("target/task_editor.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertNotNull(bitmap)
        assertFalse(editor.task.penaltyZones.isEmpty())
    }
}
