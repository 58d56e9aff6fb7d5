package org.obvavia.albatross.testing

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * WorkManager for Robolectric the way work-testing's WorkManagerTestInitHelper sets it up: a fresh
 * instance per test on an in-memory database, run on the calling thread, in the default process so
 * the greedy scheduler takes the work.
 */
object TestWorkManager {
    fun init(context: Context) {
        // Upload work needs a connected, validated network (API 26+): give the shadow one.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Runs both the work and WorkManager's own tasks inline on the calling thread, so no
        // background thread is left to wait for.
        val direct = Executor { it.run() }
        val config = Configuration.Builder()
            .setExecutor(direct)
            .setTaskExecutor(direct)
            .setDefaultProcessName(Application.getProcessName())
            .build()
        // Replaces the process-wide instance that WorkManager.getInstance() returns; true selects
        // the in-memory database.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** Waits (idling the main looper) until the work has finished. */
    fun runToEnd(context: Context, id: UUID): WorkInfo {
        val wm = WorkManager.getInstance(context)
        // Polls at most 400 times, 50 ms apart, which is about 20 seconds before the test fails.
        repeat(400) {
            // Runs whatever is queued on the main looper, so main-thread steps of the work can go
            // on.
            shadowOf(Looper.getMainLooper()).idle()
            val info = wm.getWorkInfoById(id).get()
            if (info.state.isFinished) return info
            Thread.sleep(50)
        }
        throw AssertionError("work did not finish: " + wm.getWorkInfoById(id).get())
    }
}
