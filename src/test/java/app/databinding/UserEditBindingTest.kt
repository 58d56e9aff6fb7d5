/*
 * Checks under Robolectric that inflating the user-info layout yields the edit binding, and that a
 * bound User's three names reach its edit fields.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.persistence.User
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserEditBindingTest {

    @Test
    fun inflatedBindingShowsTheBoundUser() {
        // The layout is inflated against the app theme rather than the bare application context.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)

        // UserInfoBinding.inflate returns the binding class the layout resolves to; the assertion
        // after it expects UserEditBinding, which makes the cast below hold.
        val binding = UserInfoBinding.inflate(inflater, FrameLayout(context), false)
        assertTrue(binding is UserEditBinding)
        binding.setUser(User(userName = "Ann", userSurname = "Lee", copilotName = "Bob"))
        // Forces the pending bindings to run now, so the edit texts hold the values before they
        // are read.
        binding.executePendingBindings()

        val edit = binding as UserEditBinding
        assertEquals("Ann", edit.userNameEdit.text.toString())
        assertEquals("Lee", edit.userSurnameEdit.text.toString())
        assertEquals("Bob", edit.copilotNameEdit.text.toString())
        // The binding must also be registered on its root view, so that DataBindingUtil finds the
        // same object from the view alone.
        assertEquals(binding, DataBindingUtil.getBinding<UserInfoBinding>(binding.root))
    }
}
