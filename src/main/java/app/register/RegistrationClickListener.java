package app.register;

import android.view.View;

import app.license.RegistrationData2;

/**
 * Buttons of the register dialog: code 0 cancels, code 1 hands serial and code to the listener.
 * Both close the dialog.
 */
public final class RegistrationClickListener implements View.OnClickListener {

    public final int code;
    public final RegisterDialogFragment fragment;

    public RegistrationClickListener(int code, RegisterDialogFragment fragment) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RegisterDialogFragment.RegisterListener listener = fragment.getRegisterListener();
        // Without a listener, the submit button only closes the dialog.
        if (code == 1 && listener != null) {
            RegistrationData2 data = fragment.getRegistrationData();
            listener.submit(data.serial, data.key);
        }
        // Dismissed for both codes, and after submit when there is one.
        fragment.dismiss();
    }
}
