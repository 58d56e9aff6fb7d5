/*
 * Shows and saves the pilot's user record on a settings screen. onCreate obtains the
 * UserViewModel, onCreateView inflates the data binding, and onViewCreated starts load and hooks
 * up the save button. load fetches the user off the main thread, keeps it in the user field and
 * hands it to the binding, then refreshes the views on the main thread. save later writes that
 * same field back through the user DAO. Until load has stored a user, save writes nothing.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.databinding.UserInfoBinding
import app.flight.UserViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.obvavia.albatross.AlbatrossApplication
import org.obvavia.albatross.R
import org.obvavia.albatross.persistence.User

class PilotSettingsFragment : SettingsFragment() {


        private lateinit var userViewModel: UserViewModel
        private var binding: UserInfoBinding? = null
        private var user: User? = null
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Scoped to this fragment, so the model lives as long as the fragment does, not
                // the activity.
                userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        }

        override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {

                // attachToParent is false because the fragment system adds the returned root to
                // the container itself.
                binding = UserInfoBinding.inflate(inflater, container, false)
                return binding?.getRoot()
        }

        override fun load() {

                // Load on a background scope, then refresh the bindings on the main thread
                GlobalScope.launch {
                        val repository = userViewModel.user_repository!!

                        // The pilot's id is read from the application object, and the result is
                        // kept in the user field for save to write back.
                        user = repository.getUser(
                                (userViewModel.getApplication() as AlbatrossApplication).pilotUserId
                        )

                        binding?.let { b->

                                b.setUser(user)
                                // View refreshes are switched to the main thread, and
                                // executePendingBindings applies the new user at once instead of
                                // waiting for the next frame.
                                withContext(Dispatchers.Main) {
                                        b.notifyChange()
                                        b.executePendingBindings()
                                }

                        }

                }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

                super.onViewCreated(view, savedInstanceState)
                load()
                /* setup any handling for view elements */ view.findViewById<FloatingActionButton>(R.id.save_settings)
                        ?.let {
                                it.setOnClickListener(View.OnClickListener {
                                        save()
                                })
                        }

        }

        override fun save() {

                GlobalScope.launch {
                        user?.let{u->

                        val repository = userViewModel.user_repository!!
                        // Runs on the background scope, and settingsUpdated is called only after
                        // the update returns.
                        repository.userDao.updateUser(u)
                        settingsUpdated()

                        }

                }

        }
}
