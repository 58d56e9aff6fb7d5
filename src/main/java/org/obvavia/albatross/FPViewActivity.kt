package org.obvavia.albatross

import android.content.Intent
import android.os.Bundle
import app.event2.EventBus
import app.ui.PitchRollUpdater
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.obvavia.albatross.data.UsbData
import org.obvavia.albatross.flight.FPView
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.screens.base.BaseActivity
import org.obvavia.albatross.screens.flight.fly.FirstByteOneFilter

/**
 * Attitude screen: the artificial horizon turns with the pitch and roll of the device's AirData.
 */
class FPViewActivity : BaseActivity() {

    private var dataSub: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fpview)
        startService(Intent(this, UsbService::class.java))
        val fpView = findViewById<FPView>(R.id.fpView)
        // Packets of type 1 are AirData.
        dataSub = EventBus.instance.stickyEvents
            .ofType(UsbData::class.java)
            .filter(FirstByteOneFilter)
            .map { AirData(it.data) }
            .subscribe(AirDataObserver(fpView))
    }

    override fun onDestroy() {
        // Disposed before super, so no AirData is posted to a view being destroyed.
        dataSub?.dispose()
        super.onDestroy()
    }

    /**
     * Hands each AirData to the view's thread, where PitchRollUpdater sets pitch and roll.
     */
    class AirDataObserver(private val view: FPView) : Consumer<AirData> {
        override fun accept(data: AirData) {
            // accept may run off the UI thread, so post moves the update onto the view's thread.
            view.post(PitchRollUpdater(view, this, data))
        }
    }
}
