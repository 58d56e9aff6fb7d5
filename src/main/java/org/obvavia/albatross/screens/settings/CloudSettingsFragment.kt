/*
 * Shows and edits the name of user 1 and the cloud part of the stored profile settings. load reads
 * both on the IO dispatcher, hands them to the binding on the main thread and keeps a copy of each
 * as a baseline. save compares the current values with those copies and writes back only the parts
 * that differ. onCreateView must run before load, since load uses binding.
 */
package org.obvavia.albatross.screens.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AccountFormBinding as CloudSettingsFragmentBinding
import app.ui.RegistrationUtils.registerBinding as executePendingOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.obvavia.albatross.R
import org.obvavia.albatross.data.CloudData
import org.obvavia.albatross.data.UserData

class CloudSettingsFragment : SettingsFragment() {

    /**
     * Holds the same object that load passes to the binding, while cloudDataOld is a separate
     * copy, so save's equality check sees changes made to this object.
     */
    private var cloudData: CloudData? = null
    private var cloudDataOld: CloudData? = null
    /**
     * Built in load from the stored user's name fields; userDataOld is its copy, taken at the same
     * moment.
     */
    private var userData: UserData? = null
    private var userDataOld: UserData? = null
    private lateinit var binding: CloudSettingsFragmentBinding

    override fun load() {
        // Both reads run in one IO block and come back as a Pair, so the binding is touched only
        // on Main.
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                Pair(
                    userRepository.getUser(1),
                    profileRepository.getProfile()?.settings
                )
            }
            val user = result.first
            // A missing user or profile leaves that half unset, and save then skips it because its
            // baseline is null.
            if (user != null) {
                userData = UserData(user.userName, user.userSurname)
                userDataOld = userData!!.copy()
                binding.setUser(userData)
                executePendingOnMain(binding)
            }
            val settings = result.second
            if (settings != null) {
                cloudData = settings.cloud
                cloudDataOld = settings.cloud.copy()
                binding.setCloud(settings.cloud)
                executePendingOnMain(binding)
            }
        }
    }

    override fun save() {
        // If nothing was loaded, both sides are null and compare equal, so no write happens.
        if (cloudData != cloudDataOld && cloudData != null && cloudDataOld != null) {
            GlobalScope.launch(Dispatchers.IO) {
                // Reads the field again inside the coroutine. The profile is fetched fresh and
                // only its cloud settings are replaced, so the other settings come from the store.
                val cloud = cloudData
                val profile = profileRepository.getProfile()
                if (profile != null && cloud != null) {
                    profile.settings.cloud = cloud
                    profileRepository.saveProfile(profile)
                }
            }
        }
        if (userData != userDataOld && userData != null && userDataOld != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val user = userData
                // Only the name and surname of stored user 1 are overwritten; its other fields
                // stay as stored.
                val userDB = userRepository.getUser(1)
                if (userDB != null && user != null) {
                    userDB.userName = user.userName
                    userDB.userSurname = user.userSurname
                    userRepository.updateUser(userDB)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.cloud_settings_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
    }
}
