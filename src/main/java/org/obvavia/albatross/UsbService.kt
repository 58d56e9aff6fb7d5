package org.obvavia.albatross

import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.event2.ActionConsumer
import app.event2.ClearStickyFilter
import app.event2.EventBus
import app.ui.RegistrationUtils
import app.ui.vario.CpuFileFilter
import com.felhr.usbserial.CDCSerialDevice
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.obvavia.albatross.data.UsbDataOut
import org.obvavia.albatross.parser.Parser
import org.obvavia.albatross.parser.Ping
import org.obvavia.albatross.parser.StreamEncoder
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * This is the great class for using UsbSerial communications.
 * Here we manage the threads and other intricacies.
 *
 */
@Suppress("DEPRECATION")
class UsbService : Service() {
    private lateinit var app: AlbatrossApplication
    private var context: Context? = null
    private var usbManager: UsbManager? = null
    private var device: UsbDevice? = null
    private var connection: UsbDeviceConnection? = null
    private var driver: UsbSerialDevice? = null
    private var isConnected = false
    private lateinit var parser: Parser
    /**
     * Low-end means fewer than 7 cores or under 1800 MiB of total memory. For example, 8 cores and
     * 1700 MiB gives true. Any exception also gives true. It is lazy and reads app, so it must not
     * be touched before onCreate sets app.
     */
    private val isLowEndDevice: Boolean by lazy {
        try {
            val cores = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Runtime.getRuntime().availableProcessors()
            } else {
                // On older releases cores are counted by listing CPU entries. If the listing fails
                // the count is 1, which always makes the device low-end.
                try {
                    java.io.File("/sys/devices/system/cpu/").listFiles(CpuFileFilter()).size
                } catch (e: Exception) {
                    1
                }
            }
            val activityManager: ActivityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // Converts bytes to MiB, so 2147483648 / 1048576 = 2048.
            val memory = memoryInfo.totalMem / (1024 * 1024)

            cores < 7 || memory < 1800
        } catch (e: Exception) {
            e.printStackTrace()

            true
        }
    }
    /**
     * The SupervisorJob keeps one failed parse from cancelling the others. onDestroy cancels this
     * job, which stops any parse still pending. One parse at a time, in the order read: the
     * parser is shared and a frame may be cut across reads.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1) + SupervisorJob()
    /*
     *  Data received from the serial port is handed to the parser on a coroutine.
     */
    private val readCallback = UsbSerialInterface.UsbReadCallback { bytes ->
        try {
            GlobalScope.launch(coroutineContext) {
                try {
                    parser.load(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
     * Registers the USB receiver, looks for a device and forwards outgoing data to the driver.
     */
    override fun onCreate() {
        // app and parser are set first because isLowEndDevice and readCallback depend on them.
        app = application as AlbatrossApplication
        parser = Parser()
        context = this
        isConnected = false
        val filter = IntentFilter()
        filter.addAction(ACTION_USB_PERMISSION)
        filter.addAction(ACTION_USB_DETACHED)
        filter.addAction(ACTION_USB_ATTACHED)
        // Registered before findAndRequestDevice so the permission result broadcast is not missed.
        // It is unregistered in onDestroy.
        // From API 33 the receiver must say it is not exported (required when targeting API 34).
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(usbReceiver, filter)
        usbManager = getSystemService(Context.USB_SERVICE) as UsbManager
        findAndRequestDevice()

        val bus = EventBus.instance
        val single = bus.stickyEvents
            .ofType(UsbDataOut::class.java)
        RegistrationUtils
            .subscribeOnBackground(single)
            .filter(ClearStickyFilter.instance)
            .subscribe(ActionConsumer { usbData ->
                val bytes = usbData.data
                // If no driver is open yet, write does nothing and the outgoing bytes are dropped.
                write(bytes)
            })
            .let { EventBus.subscriptions.getOrPut(this) { CompositeDisposable() }.add(it) }
    }

    override fun onDestroy() {
        EventBus.instance.unsubscribe(this)
        unregisterReceiver(usbReceiver)
        coroutineContext.cancel()
        driver?.close()
        connection?.close()

        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The system will not restart the service after killing it.
        return Service.START_NOT_STICKY
    }

    private fun write(data: ByteArray) {
        driver?.write(data)
    }

    /*
     * A BroadcastReceiver to handle USB permission, attach and detach events.
     */
    private val usbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_USB_PERMISSION) {
                // Permission counts only if three things hold: the extra says granted, a device
                // was picked, and UsbManager confirms the permission for that device.
                val requested = device
                val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) &&
                        requested != null && usbManager?.hasPermission(requested) == true
                if (granted) // User accepted our USB connection. Try to open the device as a serial port
                {
                    val grantedIntent = Intent(ACTION_USB_PERMISSION_GRANTED)
                    context.sendBroadcast(grantedIntent)
                    connection = usbManager?.openDevice(device)
                    // Set before the driver is opened, so an ATTACHED broadcast during opening
                    // does not start a second search.
                    isConnected = true
                    ConnectionThread().start()
                } else // User not accepted our USB connection.
                {
                    val deniedIntent = Intent(ACTION_USB_PERMISSION_NOT_GRANTED)
                    context.sendBroadcast(deniedIntent)
                }
            } else if (intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED) {
                // Usb device was connected. check if device is usable
                if (!isConnected) {
                    // Only searches when not connected, so a newly attached device never replaces
                    // the current one.
                    findAndRequestDevice()
                }
            } else if (intent.action == UsbManager.ACTION_USB_DEVICE_DETACHED) {
                // Usb device was disconnected. send a broadcast about it
                val intent1 = Intent(ACTION_USB_DISCONNECTED)
                Toast.makeText(this@UsbService, "Device Disconnected", Toast.LENGTH_SHORT).show()
                context.sendBroadcast(intent1)
                // Clearing the flag lets the next ATTACHED broadcast search again.
                isConnected = false
                if (driver != null) driver!!.close()
            }
        }
    }

    /*
     * Requests permission for the first attached device that is not skipped.
     */
    fun findAndRequestDevice() {
        // usbManager is assigned in onCreate before the first call.
        val usbDevices = usbManager!!.deviceList
        var keep = true
        if (usbDevices.isEmpty()) {
            sendBroadcast(Intent(ACTION_NO_USB))
        } else {
            val entrySeq: Iterator<Map.Entry<String, UsbDevice>> = usbDevices.iterator()
            // Stops at the first device that gets a permission request. device keeps that one for
            // ConnectionThread.
            while (entrySeq.hasNext() && keep) {
                val pairs: Map.Entry<String, UsbDevice> = entrySeq.next()
                device = pairs.value

                /*
                 * Devices with VID 7531 are skipped.
                 */
                val deviceVID: Int = device!!.vendorId
                val devicePID = device!!.productId
                if (deviceVID != 0x1D6B && (devicePID != 0x0001 || devicePID != 0x0002 || devicePID != 0x0003)) {
                    // There is a device connected to our Android device. Try to open it as a Serial Port.
                    val intent = Intent(ACTION_USB_PERMISSION).setPackage(packageName)
                    // setPackage limits the permission result to this app's own receiver.
                    val mPermissionIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE)
                    usbManager?.requestPermission(device, mPermissionIntent)
                    keep = false
                } else {
                    // Clears the state so a skipped device is never handed to ConnectionThread.
                    connection = null
                    device = null
                    Toast.makeText(baseContext,"No device no connection",Toast.LENGTH_SHORT).show()
                }
            }
            // keep is still true only when every listed device was skipped.
            if (keep) {
                // There is no USB devices connected (but usb host were listed). Send an intent to MainActivity.
                sendBroadcast(Intent(ACTION_NO_USB))
            }
        }
    }

    /*
     * Opens the serial driver for the permitted device and starts reading.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    inner class ConnectionThread : Thread() {
        override fun run() {
            // Returns null when no serial driver matches the device.
            driver = UsbSerialDevice.createUsbSerialDevice(device, connection)

            if (this@UsbService.driver != null) {
                if (this@UsbService.driver!!.open()) {
                    this@UsbService.driver?.let {
                        // These line settings must match the device at the other end. The read
                        // callback is attached only after they are applied.
                        it.setBaudRate(115200)
                        it.setDataBits(UsbSerialInterface.DATA_BITS_8)
                        it.setStopBits(UsbSerialInterface.STOP_BITS_2)
                        it.setParity(UsbSerialInterface.PARITY_NONE)
                        it.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF)
                        it.read(readCallback)
                    }

                    val intent = Intent(ACTION_USB_READY)
                    context?.sendBroadcast(intent)
                    // First access of isLowEndDevice happens here, once the port is open and
                    // ready.
                    StreamEncoder.send(Ping(isLowEndDevice).wrap())
                } else {
                    // Some error occurred while opening device
                    if (driver is CDCSerialDevice) {
                        // A CDC driver that fails to open is reported separately from other
                        // drivers.
                        val intent = Intent(ACTION_CDC_DRIVER_NOT_WORKING)
                        context?.sendBroadcast(intent)
                    } else {
                        val intent = Intent(ACTION_USB_DEVICE_NOT_WORKING)
                        context?.sendBroadcast(intent)
                    }
                }
            } else {
                // The device is not supported by any serial driver.
                val intent = Intent(ACTION_USB_NOT_SUPPORTED)
                context?.sendBroadcast(intent)
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0
        /**
         * Must match the intent action built in findAndRequestDevice. The DETACHED and ATTACHED
         * values equal UsbManager's own action strings.
         */
        const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
        const val ACTION_USB_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED"
        const val ACTION_USB_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
        const val ACTION_USB_PERMISSION_GRANTED = "com.felhr.usbservice.USB_PERMISSION_GRANTED"
        const val ACTION_USB_PERMISSION_NOT_GRANTED = "com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED"
        const val ACTION_USB_DISCONNECTED = "com.felhr.usbservice.USB_DISCONNECTED"
        const val ACTION_NO_USB = "com.felhr.usbservice.NO_USB"
        const val ACTION_USB_READY = "com.felhr.connectivityservices.USB_READY"
        const val ACTION_CDC_DRIVER_NOT_WORKING = "com.felhr.connectivityservices.ACTION_CDC_DRIVER_NOT_WORKING"
        const val ACTION_USB_DEVICE_NOT_WORKING = "com.felhr.connectivityservices.ACTION_USB_DEVICE_NOT_WORKING"
        const val ACTION_USB_NOT_SUPPORTED = "com.felhr.usbservice.USB_NOT_SUPPORTED"
    }
}
