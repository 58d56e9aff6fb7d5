/*
 * Starts the USB service and runs a polling loop while the activity lives. Sticky UsbData events
 * from the event bus are routed to a handler. The subscription is stored in EventBus.subscriptions
 * under this activity, and onDestroy unsubscribes it with the same key and stops the service.
 */
package org.obvavia.albatross

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.event2.ActionConsumer
import app.event2.ClearStickyFilter
import app.event2.EventBus
import app.ui.RegistrationUtils
import app.ui.UsbDataHandler
import app.ui.UsbPollingLoop
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.screens.base.BaseActivity

class UsbActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usb)
        startService(Intent(this, UsbService::class.java))
        Toast.makeText(this, "Started USB service", Toast.LENGTH_LONG).show()
        // The loop runs in lifecycleScope, so its coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            UsbPollingLoop().poll()
        }

        val bus = EventBus.instance

        val handler = UsbDataHandler(this)
        val single = bus.stickyEvents
            .ofType(UsbData::class.java)
        // Only UsbData events that pass ClearStickyFilter reach the handler. The disposable is
        // kept in a CompositeDisposable created on first use for this activity.
        RegistrationUtils
            .subscribeOnBackground(single)
            .filter(ClearStickyFilter.instance)
            .subscribe(ActionConsumer(handler))
            .let { EventBus.subscriptions.getOrPut(this) { CompositeDisposable() }.add(it) }

        // TEST
        val message = "Test 1 2 3"
        // Sample payload posted on the same bus that the subscription above listens to.
        bus.post(UsbData(message.toByteArray()))
    }

    override fun onDestroy() {
        // Uses the same key, this, that the subscription was stored under in onCreate.
        EventBus.instance.unsubscribe(this)
        stopService(Intent(this, UsbService::class.java))
        super.onDestroy()
    }
}
