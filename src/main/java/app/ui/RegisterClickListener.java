/*
 * Click listener that opens a new RegisterDialogFragment on each click. The registration activity
 * serves as the dialog's register listener, and the dialog is shown through the activity's support
 * fragment manager, tagged with the register string.
 */
package app.ui;

import android.view.View;

import app.register.RegisterDialogFragment;

import org.obvavia.albatross.R;
import org.obvavia.albatross.RegistrationActivity;

public final class RegisterClickListener implements View.OnClickListener {

  public final RegistrationActivity activity;

  public RegisterClickListener(RegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RegisterDialogFragment rdf = new RegisterDialogFragment();
    RegistrationActivity activity = this.activity;
    // A null activity throws here, before any dialog is shown.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "handler");
    rdf.setRegisterListener(activity);
    rdf.show(this.activity.getSupportFragmentManager(), this.activity.getString(R.string.register));

  }
}
