/*
 * Records a flight log file from a stream of logger events, starting it at detected takeoff and
 * stopping at detected landing. Every input (device fixes, user events, internal events, G
 * records) is pushed into one BehaviorSubject, eventStream. Several subscriptions read from it: a
 * baseline buffer of pre-takeoff samples, a main listener that writes user events and one B record
 * per sample period, and a queue listener that holds fast-sampled B records around certain user
 * events. All output goes through fileWriteStream, which appends each string to the current log
 * file on an IO thread until a G0 line has been written. setUp must run before device events
 * arrive, because detect() does nothing until the task is set and file creation reads deviceInfo.
 */
package org.obvavia.albatross.logger

import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import app.vario.FileChecksum
import app.flights.ValueHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.data.SALT
import org.obvavia.albatross.data.queue.QueueData
import org.obvavia.albatross.data.queue.QueueRecord
import org.obvavia.albatross.flight.MapEntity
import org.obvavia.albatross.parser.AirData
import org.obvavia.albatross.parser.DeviceInfo
import org.obvavia.albatross.persistence.User

class Logger : RecordGenerator() {
  private val SPEED_THRESHOLD = 5.555555555555555
  private var SAMPLE_PERIOD = 1000L
  /**
   * Pre-takeoff samples, at most 120; they are written into the file right after the header once
   * flight starts.
   */
  private var arrayDeque: ArrayDeque<LogEvent> = ArrayDeque(120)
  private var eventStream: BehaviorSubject<LogEvent>
  private var snipeSn: Int = 0
  /**
   * True while a queue listener with a time limit is running; the main listener then skips its own
   * B records so the queue's records are not written twice.
   */
  private var afterLine: Boolean = false
  private var baseLineStream: Observable<LogEvent>
  private var fileWriteStream: ReplaySubject<String>
  private var recordGAdded: Boolean = false
  private var snCode: String = ""
  private var user: User? = null
  private var glider: Glider
  private lateinit var deviceInfo: DeviceInfo
  private var lastSavedBRecord: String? = null
  var loggerState: LoggerState
  private var logFile: File? = null
  private var activityState: ValueHolder? = null
  private var disposable: CompositeDisposable? = null
  private var fileSub: Disposable? = null
  private lateinit var task: MapEntity.FlightTask
  private var queueRecords: QueueRecord
  private var last: AirData? = null
  private val eventChannel = Channel<LoggerEvent>()
  private var queueDisposable: Disposable? = null
  private var baselineDisposable: Disposable? = null
  /**
   * Set by an ARM event seen before takeoff, so ARM can be logged again once the file exists.
   */
  private var wasArmedBeforeTakeOff = false

  /**
   * Appends a G record holding a salted checksum of the current log file; does nothing if the file
   * is unset or missing.
   */
  fun sendGRecordEvent() {
    if(this.logFile == null || !this.logFile!!.exists()) return
    var checksum: String? = null
    // Salted MD5 of the log file contents
    try {
      val messageDigest = MessageDigest.getInstance("MD5")

      val fileInputStream = FileInputStream(this@Logger.logFile)
      val dataBytes = ByteArray(128)
      var nread = 0
      try {
        // The lambda reads into the buffer and returns the byte count, so the loop ends at end of
        // stream (-1).
        while ({ nread = fileInputStream.read(dataBytes); nread }() > 0) {
          messageDigest.update(dataBytes, 0, nread)
        }
        val mdbytes = messageDigest.digest()
        val digestLength = 16
        val digest16 = Arrays.copyOf(mdbytes, digestLength)
        // Four bytes of the first digest are shifted by SALT values, with byte overflow wrapping.
        // The result is hashed again and hex-encoded.
        digest16[0] = (digest16[0] + FileChecksum.hexToString(SALT[0]).toInt()).toByte()
        digest16[6] = (digest16[6] + FileChecksum.hexToString(SALT[1]).toInt()).toByte()
        digest16[10] = (digest16[10] + FileChecksum.hexToString(SALT[2]).toInt()).toByte()
        digest16[14] = (digest16[14] + FileChecksum.hexToString(SALT[3]).toInt()).toByte()
        messageDigest.reset()
        messageDigest.update(digest16)
        val inmd5 = messageDigest.digest()
        val out = Arrays.copyOf(inmd5, inmd5.size)
        val hexString = FileChecksum.bytesToHex(out)
        checksum = hexString
      } catch (e: IOException) {
        // Read errors escape as RuntimeException, while a missing algorithm or missing file below
        // just leaves no G record.
        throw RuntimeException("Unable to process file for MD5", e)
      } finally {
        try {
          fileInputStream.close()
        } catch (e2: IOException) {
        }
      }
    } catch (e3: NoSuchAlgorithmException) {
      // no checksum, no G record
    } catch (e4: FileNotFoundException) {
      // no checksum, no G record
    }
    if(checksum?.isNotEmpty() == true) gRecordEvent(GRecordEvent(checksum!!))
  }

  fun setLoggerTask(task: MapEntity.FlightTask) {
    this.task = task
  }

  fun setUp(
    glider: Glider,
    user: User,
    task: MapEntity.FlightTask,
    deviceInfo: DeviceInfo,
    snipeSn: Int = 0,
    createANewFile: Boolean
  ) {
    this.snipeSn = snipeSn
    this.glider = glider
    this.user = user
    this.task = task
    this.deviceInfo = deviceInfo

    // Subscribes only if there is no live baseline subscription, so repeated setUp calls or a
    // setUp after shutdown do not stack subscribers.
    if (this.baselineDisposable == null || (this.baselineDisposable != null && this.baselineDisposable!!.isDisposed)
    )
      this.baselineDisposable = this.baseLineStream
        .toFlowable(BackpressureStrategy.LATEST)
        .observeOn(Schedulers.from(Executors.newSingleThreadExecutor())).subscribeOn(Schedulers.computation()).onBackpressureLatest()
        .filter {
          // Samples are buffered only before flight; during flight the deque is left as flushQueue
          // emptied it.
          !this.loggerState.inFlight
        }
        .subscribe(
          {
            this.arrayDeque.offer(it)
            // Drops the oldest entry once the size passes 120, keeping a rolling window of the
            // most recent samples.
            if (this.arrayDeque.size > 120) this.arrayDeque.poll()
          }, {
            it.printStackTrace()
          }
        )
  }

  /**
   * Disposes all subscriptions on a coroutine. baselineDisposable is left non-null but disposed,
   * which setUp treats as free to resubscribe.
   */
  fun shutdown() {
    GlobalScope.launch {
      queueDisposable?.dispose()
      queueDisposable = null
      disposable?.dispose()
      disposable = null
      baselineDisposable?.dispose()
      fileSub?.dispose()
      fileSub = null
    }
  }

  fun setActivityState(activityState: ValueHolder) {
    this.activityState = activityState
  }

  fun gRecordEvent(gRecordEvent: GRecordEvent) {
    this.eventStream.onNext(gRecordEvent)
  }

  fun internalEvent(internalEvent: InternalEvent) {
    this.eventStream.onNext(internalEvent)
  }

  fun userEvent(userEvent: UserEvent) {
    this.eventStream.onNext(userEvent)
  }

  /**
   * detect() runs before this fix is emitted, so on takeoff the header and baseline are written
   * before the takeoff fix reaches the listeners.
   */
  fun deviceEvent(airData: AirData) {
    this.last = airData
    detect()
    this.eventStream.onNext(DeviceEvent(airData))
  }

  /**
   * Builds a user event stamped with the last fix's time; with no fix yet the event is dropped,
   * though an ARM before flight is still remembered.
   */
  fun userEvent(type: String) {
    if (!loggerState.inFlight){
      if (type == "ARM") wasArmedBeforeTakeOff = true
    }

    if (this.last != null) this.userEvent(
      UserEvent(RecordUtils.bRecordTime(this.last!!.secondsAfterMidnight), type)
    )
  }

  /**
   * Returns the logger to the stopped state, so the next threshold crossing in detect() starts a
   * new flight.
   */
  fun resetLoggerState() {
    this.afterLine = false
    this.loggerState.hasBeenStopped = true
    this.loggerState.inFlight = false
  }

  /**
   * Runs the takeoff and landing state machine for the latest fix, using the activityState value
   * as reference altitude (0 if unset).
   */
  private fun detect() {
    if (!this::task.isInitialized) return
    var thresholdReached = false
    this.last?.let {
      // Takeoff needs 3D speed above SPEED_THRESHOLD and altitude more than 20 above the
      // reference.
      if (
        (it.speed3d > this.SPEED_THRESHOLD && (it.altitude - (activityState?.value
          ?: 0f) > 20))
      ) {
        thresholdReached = true
      } else {
        thresholdReached = false
      }
      // A fix counts as stationary only if ground speed is at most half the threshold, it was
      // received, it is within 20 of the reference altitude, and GPS is valid. Any other fix
      // resets the timer to -1.
      if (
        it.groundSpeed <= this.SPEED_THRESHOLD / 2
        && it.received
        && it.altitude - (activityState?.value ?: 0f) < 20
        && !it.isGpsInvalid
      ) {
        // Only the first stationary fix sets the start time, so the timer measures a continuous
        // stationary run.
        if (loggerState.lastTimeSpeedWasZero < 0)
          loggerState.lastTimeSpeedWasZero = it.secondsAfterMidnight.toFloat()
      } else loggerState.lastTimeSpeedWasZero = -1f

      // Landing needs at least 6 seconds (60/10) of stationary fixes while in flight. Example:
      // stationary from 36000 s, a fix at 36006 s triggers STO. A start time of exactly 0 fails
      // the > 0 test.
      if (
        loggerState.lastTimeSpeedWasZero > 0
        && loggerState.inFlight
        && (it.secondsAfterMidnight - loggerState.lastTimeSpeedWasZero >= 60.toFloat() / 10)
      ) {
        this.userEvent("STO")
        this.sendToChannel(LoggerEvent.END_DETECTED)
        this.loggerState.inFlight = false
        loggerState.hasBeenStopped = true
        return
      }
    }

    // Takeoff starts a new file only after a stop, so fixes that stay above threshold in flight do
    // not reopen the log.
    if (
      !loggerState.inFlight
      && thresholdReached
      && loggerState.hasBeenStopped
    ) {
      loggerState.hasBeenStopped = false
      loggerState.inFlight = true
      recordGAdded = false
      initFileWrite()
      sendToChannel(LoggerEvent.INFLIGHT)
      commitHeaderAndQueue()
    }
  }

  /**
   * Writes in a fixed order: header, task line, C records, buffered baseline, STA, then ARM if
   * armed before takeoff.
   */
  private fun commitHeaderAndQueue() {
    this.fileWriteStream.onNext(
      buildHeader(
        this.loggerState.flightNum,
        this.glider,
        this.user ?: User(),
        this.snipeSn,
        this.deviceInfo.fullFW,
        this.deviceInfo.fullHW,
          this.deviceInfo.deviceName,
        this.snCode
      )
    )
    this.fileWriteStream.onNext(
      buildTaskString(this.task)
    )
    this.fileWriteStream.onNext(
      buildTaskCRecords(this.task)
    )
    this.flushQueue()

    if(wasArmedBeforeTakeOff){
      wasArmedBeforeTakeOff = false
      userEvent("ARM")
    }
  }

  /**
   * Empties the baseline deque into the file, user events as text and device events as B records.
   * Then it emits STA, which is stamped from the last fix.
   */
  private fun flushQueue() {
    while (true) {
      var poll: LogEvent? = this.arrayDeque!!.poll()
      if (poll != null) {
        if (poll is UserEvent) {
          this.fileWriteStream.onNext(poll.toString())
        } else if (poll is DeviceEvent) {
          this.fileWriteStream.onNext(poll.toBRecord())
        }
      } else {
        this.userEvent("STA")
        return
      }
    }
  }

  /**
   * Setting the flight number also arms the logger, which the queue listener requires.
   */
  fun setFlightOfDay(flightNum: Int) {
    loggerState.flightNum = flightNum
    arm()
  }

  private fun arm() {
    loggerState.isArmed = true
  }

  /**
   * Each send runs in its own coroutine, so a caller is not held while the send waits for a
   * receiver.
   */
  private fun sendToChannel(data: LoggerEvent) {
    GlobalScope.launch {
      eventChannel.send(data)
    }
  }

  val channel: Channel<LoggerEvent>
    get() = this.eventChannel

  /**
   * Restarts the queue listener. With a positive limit it collects records for that many
   * milliseconds in LIFO mode. With 0 it runs in FIFO mode until disposed.
   */
  private fun startQueueListener(afterEventMillis: Long) {
    if (queueDisposable != null && !queueDisposable!!.isDisposed) this.queueDisposable!!.dispose()
    val eventTime = System.currentTimeMillis()

    if (afterEventMillis > 0) {
      afterLine = true
      queueRecords.setQueueType("LIFO")
    } else {
      afterLine = false
      queueRecords.setQueueType("FIFO")
    }

    val flowable: Flowable<LogEvent> = this.eventStream
      .toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.from(Executors.newCachedThreadPool()))
      .sample(16, TimeUnit.MILLISECONDS).filter {
        return@filter loggerState.inFlight && loggerState.isArmed
      }
      .filter {
        return@filter it is DeviceEvent
      }.subscribeOn(Schedulers.computation())
    val stopCondition = Predicate<LogEvent> {
      // A limit of 0 never stops. Otherwise the first event after the limit has passed completes
      // the stream, and takeUntil still emits that event.
      return@Predicate if (afterEventMillis == 0L) false
      else System.currentTimeMillis() - eventTime > afterEventMillis
    }
    val queueFlowable = flowable.takeUntil(stopCondition)
    queueDisposable = queueFlowable.doOnNext { logEvent: LogEvent ->
      when (logEvent) {
        is DeviceEvent -> queueRecords.enqueue(
          QueueData(
            System.currentTimeMillis(), logEvent.toBRecord()
          )
        )
        else -> {}
      }
    }
      .doOnComplete {
        // Writes the entries from getLatest(1000) in reversed list order, then clears the queue
        // and returns to an unlimited FIFO listener.
        val toWriteMsgs: List<String> = queueRecords.getLatest(1000)
        for (msg in toWriteMsgs.asReversed()) {
          this.fileWriteStream.onNext(msg)
        }
        afterLine = false
        queueRecords.clear()
        startQueueListener(0)
      }
      .subscribe(
        { e -> },
        { e ->
          e.printStackTrace()
        })
  }

  /**
   * Subscribes the main writer. User, internal and G events are written in doOnNext as they
   * arrive, before sampling. Sampling only limits device B records to one per SAMPLE_PERIOD.
   */
  private fun startEventListeners() {
    val events: Flowable<LogEvent> = this.eventStream.toFlowable(BackpressureStrategy.LATEST)
      .observeOn(Schedulers.from(Executors.newSingleThreadExecutor()))
      .subscribeOn(Schedulers.computation()).onBackpressureLatest()

    val outputStream = events.doOnNext { logEvent: LogEvent ->
      when (logEvent) {
        is UserEvent -> {
          if (loggerState.inFlight) {
          // ARM restarts the queue listener in unlimited mode and clears the stopped flag.
          if (logEvent.toString().contains("ARM")) {
            startQueueListener(0)
            loggerState.hasBeenStopped = false
          } else {
            val regex = Pattern.compile(EVENT_START_REGEX)
            val clean = logEvent.toString()
            val eventMatcher = regex.matcher(clean.trim())
            // For an event matching EVENT_START_REGEX, it first writes queued B records after the
            // last saved one up to the event time. It then collects fast records for 1000 ms.
            if (eventMatcher.matches()) {
              val toWriteMsgs = queueRecords.getAfter(
                lastSavedBRecord,
                logEvent.timestamp
              )
              for (msg in toWriteMsgs) {
                this.fileWriteStream.onNext(msg)
              }
              startQueueListener(1000)
            }
          }

          // Each in-flight user event is followed by a B record from the latest fix.
          this.fileWriteStream.onNext(logEvent.toString())
            last?.let {
              this.fileWriteStream.onNext(
                DeviceEvent(
                  it
                ).toBRecord()
              )
            }
          }
        }
        is InternalEvent -> this.fileWriteStream.onNext(logEvent.toString())
        is GRecordEvent -> this.fileWriteStream.onNext(logEvent.toString())
        else -> {}
      }
    }


    val disposable: Disposable = outputStream
      .sample(this.SAMPLE_PERIOD, TimeUnit.MILLISECONDS)
      .filter {
        // Passes only non-null events while in flight. The result == false test is always true at
        // that point.
        var result = false
        if (it == null) {
          result = false
        } else if (result == false && loggerState.inFlight) {
          result = true
        }
        result
      }.doOnNext {
        if (it is DeviceEvent) {
          if (!afterLine) {
            val bRecord = it.toBRecord()
            // The last written B record marks where getAfter resumes when a later event flushes
            // the queue.
            lastSavedBRecord = bRecord
            this.fileWriteStream.onNext(bRecord)
          }
        }
      }
      .subscribe(
        { f: LogEvent? -> }, { e ->
          e.printStackTrace()
        })
    this.disposable?.add(disposable)
  }

  private fun makeFileName(): String {
    val c = Calendar.getInstance()
    return String.format(
      "%04d-%02d-%02d-XRE-%s-%02d",
      c[Calendar.YEAR],
      c[Calendar.MONTH] + 1,
      c[Calendar.DAY_OF_MONTH],
      this.snCode,
      loggerState.flightNum
    )
  }

  // Encodes the serial number as three base-36 characters; the split list starts with an empty entry
  private fun setFileName(sn: Int) {
    // Example: sn 1234 gives 1234/1296 = 0 → "0", 1234%1296/36 = 34 → "Y", 1234%36 = 10 → "A", so
    // "0YA". An index past the list throws and is caught, giving "000".
    val CHARS = NAME_CHARS.split("")
    var code: String
    try {
      code = "" + CHARS[sn / 1296 + 1]
      code += "" + CHARS[sn % 1296 / 36 + 1]
      code += "" + CHARS[sn % 36 + 1]
    } catch (e: Exception) {
      e.printStackTrace()
      code = "000"
    }
    this.snCode = code
  }

  /**
   * Creates the log file under the task's folder and starts the file writer and event listeners if
   * they are not running. Any exception is printed and the flight continues without that step.
   */
  private fun initFileWrite(directoryName: String = "Albatross/Flights") {
    try {
      if (deviceInfo.deviceName == "Snipe") {
        setFileName(this.snipeSn % 1000 + 1000)
      } else if (deviceInfo.deviceName == "T3000") {
        // Example: snipeSn 52345 gives (52-50)*100 + 345 + 3000 = 3545. Device names not listed
        // keep the previous snCode.
        setFileName((this.snipeSn / 1000 - 50) * 100 + this.snipeSn % 1000 + 3000)
      } else if (deviceInfo.deviceName == "Finch") {
        setFileName(this.snipeSn % 1000 + 4000)
      } else if (deviceInfo.deviceName == "FlyMate") {
        setFileName(this.snipeSn % 1000 + 45000)
      }
      val path = File(Environment.getExternalStorageDirectory(), directoryName)
      val dir = File(path, this.task.name)
      dir.mkdirs()
      // Name is year, one-based month, day, XRE, serial code and two-digit flight number, e.g.
      // ...-XRE-0YA-03.igc.
      this.logFile = File(dir, this.makeFileName() + ".igc")
      this.logFile!!.createNewFile()

      if (this.fileSub == null || this.fileSub != null && this.fileSub!!.isDisposed) {
        // A fresh subject replaces the old one, so strings emitted before this point are not
        // written to the new file.
        this.fileWriteStream = ReplaySubject.create(120)
        this.fileSub = this.fileWriteStream
          .toFlowable(BackpressureStrategy.BUFFER)
          .observeOn(Schedulers.io()).filter {
            // Once a G0 line has been written, all later strings are dropped, so the G record ends
            // the file.
            !recordGAdded
          }.subscribe(
            {
              logFile?.appendText(it)
              if (it.startsWith("G0")) recordGAdded = true
            },
            { e ->
              e.printStackTrace()
            }
          )
      }
      if (this.disposable == null || this.disposable != null && (this.disposable!!.isDisposed)) {
        this.disposable = CompositeDisposable()
        startEventListeners()
      }

      sendToChannel(LoggerEvent.LOG_CREATED)

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Returns latitude and longitude in DMS form separated by CRLF, or null when there is no fix or
   * conversion throws.
   */
  fun getLastPosition(): String? {
    return if (this.last != null) {
      try {
        (RecordUtils.convertLatitudeToDMS(
          this.last!!.latitude,
          1
        ) + "\r\n" + RecordUtils.convertLongitudeToDMS(
          this.last!!.longitude,
          1
        ))
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }
    } else null
  }

  /**
   * Saves the state needed to resume writing the same file after the host is recreated.
   */
  fun onSavedInstanceOutState(outState: Bundle) {
    outState.putParcelable(SAVED_STATE_LOGGER_STATE, loggerState)
    outState.putSerializable(
      SAVED_STATE_LOG_FILE,
      logFile
    )
    outState.putBoolean(SAVED_STATE_AFTER_LINE, afterLine)
    outState.putString(SAVED_STATE_LAST_SAVED_BRECORD, lastSavedBRecord)
  }

  fun onSavedInstanceState(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      val state = savedInstanceState.getParcelable<Parcelable>(SAVED_STATE_LOGGER_STATE) as? LoggerState
      // A missing or wrong-typed saved state falls back to a fresh LoggerState.
      loggerState = state ?: LoggerState()
      logFile =
        savedInstanceState.getSerializable(SAVED_STATE_LOG_FILE) as? File
      afterLine = savedInstanceState.getBoolean(SAVED_STATE_AFTER_LINE, false)
      lastSavedBRecord =
        savedInstanceState.getString(SAVED_STATE_LAST_SAVED_BRECORD, null)
    }
  }

  companion object {
    private const val G_RECORD_PREFIX = "G0"
    const val NAME_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ~"
    const val EVENT_START_REGEX = "E[0-9]{6}TPC"
    const val STAT_PREFIX = "STAT"
    private const val SAVED_STATE_LOGGER_STATE = "logger_state"
    private const val SAVED_STATE_LOG_FILE = "logFile"
    private const val SAVED_STATE_AFTER_LINE = "after_line"
    private const val SAVED_STATE_LAST_SAVED_BRECORD = "last_saved_brecord"
  }

  /**
   * baseLineStream is only defined here; nothing subscribes to it until setUp.
   */
  init {
    this.queueRecords = QueueRecord(ArrayList())
    this.glider = Glider()
    this.eventStream = BehaviorSubject.create()
    this.fileWriteStream = ReplaySubject.create(120)
    this.baseLineStream = this.eventStream
      .sample(this.SAMPLE_PERIOD, TimeUnit.MILLISECONDS)
    this.loggerState = LoggerState()
  }
}
