package org.obvavia.albatross.screens.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.obvavia.albatross.R
import org.obvavia.albatross.persistence.DB
import org.obvavia.albatross.persistence.Profile
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the settings tests: the real database, the main looper, and the widgets' own dialogs. */
object SettingsTestSupport {

    /**
     * This is a getter, so every use calls DB.createInstance again.
     */
    val db get() = DB.createInstance(RuntimeEnvironment.getApplication())

    /**
     * Blocks the test thread until the block finishes on the IO dispatcher, keeping database calls
     * off the main thread.
     */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Throws until the default profile has been seeded, so call waitForSeed first.
     */
    fun profile(): Profile = io { db.profileDao().findDefault()!! }

    /**
     * Reads, changes and writes back the default profile within one IO block.
     */
    fun updateProfile(change: Profile.() -> Unit) = io { db.profileDao().run { updateProfile(findDefault()!!.apply(change)) } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [cond] holds; the screens load and save on IO coroutines. */
    fun waitFor(what: String, cond: () -> Boolean) {
        // This allows up to 400 rounds with a 10 ms sleep each, about 4 s plus idle time, before
        // failing.
        repeat(400) {
            idle()
            // If cond throws, for example because a view is not there yet, the round counts as not
            // done rather than failing the test.
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun waitForSeed() = waitFor("the seeded default profile") { io { db.profileDao().findDefault() } != null }

    /**
     * The list holds the view itself first, then each child's subtree in child order.
     */
    fun View.descendants(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).descendants() } else listOf(this)

    /** The custom widget whose title (tvTitle) reads [title]. */
    inline fun <reified T : View> View.byTitle(title: String): T =
        descendants().filterIsInstance<T>().first { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == title }

    fun AlbatrosEditTextView.shown(): String = findViewById<EditText>(R.id.etValue).text.toString()

    /** Taps the field, types into the widget's EditValueDialog and presses its OK button. */
    fun AlbatrosEditTextView.typeValue(text: String) {
        // Clicking the field opens the widget's dialog, which getLatestDialog picks up as the
        // newest one shown.
        findViewById<EditText>(R.id.etValue).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog has its own etValue, separate from the field's etValue read by shown().
        dialog.findViewById<EditText>(R.id.etValue)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the OK button posted, so the new value shows before the caller checks it.
        idle()
    }

    /** Lays a list out at phone size and returns the row at [position]. */
    fun RecyclerView.row(position: Int): View {
        // Without measure and layout no holders are bound, and findViewHolderForAdapterPosition
        // returns null, making the !! throw.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
