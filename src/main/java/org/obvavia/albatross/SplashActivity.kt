/*
 * Shows a full-screen splash with a version label. It starts InitDbCoroutine on an IO thread and
 * schedules SplashFinisher on the main thread's handler after 5000 ms. The delay is fixed and does
 * not wait for the IO work to finish.
 */
package org.obvavia.albatross

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.InitDbCoroutine
import app.ui.SplashFinisher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.obvavia.albatross.screens.base.BaseActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        // This flag hides the status bar.
        var uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        val actionBar = supportActionBar
        actionBar?.hide()

        setContentView(R.layout.activity_splash)
        val versionText = findViewById<AppCompatTextView>(R.id.version)
        versionText?.let { it.text = String.format("Version: %s",  "2.4")}

        GlobalScope.launch(Dispatchers.IO) {
            InitDbCoroutine(this@SplashActivity, null).invokeSuspend(Unit)
        }


        // Handler() binds to the calling thread's looper, which here is the main thread.
        Handler().postDelayed(SplashFinisher(this), 5000)
    }


}
