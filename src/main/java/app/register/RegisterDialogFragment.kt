/*
 * Shows a registration dialog whose layout is data-bound to a RegistrationData2 object. Its cancel
 * and save buttons each get a RegistrationClickListener that holds this fragment and a code: 0 for
 * cancel, 1 for save. A host can supply a RegisterListener to receive a username and password.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import app.databinding.TaskBaseBinding as RegisterDialogFragmentBinding
import app.license.RegistrationData2
import org.obvavia.albatross.R

class RegisterDialogFragment : DialogFragment() {

    interface RegisterListener{
        fun submit(username : String, password : String)
    }

    var registerListener : RegisterListener? = null


    private lateinit var binding : RegisterDialogFragmentBinding
    /**
     * Starts as an empty instance. It is bound only once, in onCreateView, so a replacement must
     * be assigned before the view is created to be displayed.
     */
    var registrationData: RegistrationData2 = RegistrationData2()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegisterDialogFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // executePendingBindings applies the binding immediately, so the fields are filled before
        // the dialog first draws.
        binding!!.setTask(registrationData)
        binding!!.executePendingBindings()

        val rootView = binding!!.root

        dialog?.setTitle(R.string.register)

        val cancelButton= rootView.findViewById<AppCompatButton>(R.id.registration_cancel)
        // The safe call skips wiring when the layout lacks the button, and the code 0 tells the
        // shared listener class which button was pressed.
        cancelButton?.setOnClickListener(RegistrationClickListener(0, this))

        val saveButton = rootView.findViewById<AppCompatButton>(R.id.registration_save)
        saveButton?.setOnClickListener(RegistrationClickListener(1, this))

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
