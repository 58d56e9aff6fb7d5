/*
 * Runnable that starts MainActivity from the splash activity with one added intent flag. It then
 * finishes the splash activity so that it leaves the back stack.
 */
package app.ui;

import android.content.Intent;

import org.obvavia.albatross.SplashActivity;
import org.obvavia.albatross.screens.main.MainActivity;

public final class SplashFinisher implements Runnable {

  public final SplashActivity activity;

  public SplashFinisher(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    Intent intent = new Intent(this.activity, MainActivity.class);
    intent.addFlags(268435456);
    this.activity.startActivity(intent);
    this.activity.finish();

  }
}
