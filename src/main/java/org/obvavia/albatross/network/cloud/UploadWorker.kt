/*
 * Uploads a flight log file to a cloud API as a WorkManager background job and, for certain reply
 * statuses, downloads one image per returned flight id into external storage. The companion's
 * create builds the one-time request and packs the path, credentials, task name and flight start
 * times into input Data under the KEY_ constants. doWork reads these back, checks that the file
 * exists and hands off to startUploading. startUploading makes a blocking multipart call and maps
 * the outcome to success, failure or retry, with getMessage and createOutputData turning the reply
 * into a message stored under KEY_MESSAGE.
 */
package org.obvavia.albatross.network.cloud

import android.content.Context
import android.os.Environment
import androidx.annotation.StringRes
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import kotlin.io.nameWithoutExtension
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.obvavia.albatross.R
import org.obvavia.albatross.data.UploadResponse
import retrofit2.Response

class UploadWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
        /**
         * Set in doWork before startUploading runs; getMessage reads its name, so it must be
         * assigned first or access throws UninitializedPropertyAccessException.
         */
        private lateinit var file: File

    /**
     * Wraps one message string into worker output Data under KEY_MESSAGE, which observers of the
     * finished work read back.
     */
    private fun createOutputData(message: String): Data {
        val map: MutableMap<String, Any> = HashMap()
        map[KEY_MESSAGE] = message
        return Data.Builder()
            .putAll(map)
            .build()
    }

    /**
     * Builds the result text from the status field of the parsed reply body, not from the HTTP
     * code. A listed status gives its string resource followed by " -"; any other status, or a
     * null body, gives "Unknown - " plus the HTTP reason phrase. The file name is appended in both
     * cases, so status 402 for log.igc gives "<402 text> -log.igc".
     */
    private fun getMessage(response: Response<UploadResponse>): String {
        var message = ""

        @StringRes val statusStringResId: Int? = when (response.body()?.status) {
            400 -> R.string.api_response_400_message
            401 -> R.string.api_response_401_message
            402 -> R.string.api_response_402_message
            403 -> R.string.api_response_403_message
            900 -> R.string.api_response_900_message
            910 -> R.string.api_response_910_message
            920 -> R.string.api_response_920_message
            921 -> R.string.api_response_921_message
            941 -> R.string.api_response_941_message
            942 -> R.string.api_response_942_message
            951 -> R.string.api_response_951_message
            952 -> R.string.api_response_952_message
            960 -> R.string.api_response_960_message
            else -> null
        }

        if (statusStringResId != null) {
            message = applicationContext.getString(statusStringResId) + " -"
        } else {
            message = "Unknown - ${response.message()} - "
        }

        message = StringBuilder(message).append(file.name).toString()
        return message
    }

    /**
     * Sends the file and four text/plain parts in one multipart request; execute blocks the
     * worker's thread until the reply arrives.
     */
    private fun startUploading(
        file: File,
        username: String,
        password: String,
        flightStarts: LongArray,
        taskName: String
    ): Result {
        val mediaTypeText = "text/plain".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaTypeText)
        val body = MultipartBody.Part.createFormData("logfile", file.name, requestFile)
        val requestUsername = username.toRequestBody(mediaTypeText)
        val requestPassword = password.toRequestBody(mediaTypeText)
        val actionText = "upload_logfile".toRequestBody(mediaTypeText)
        val apiKeyText = "YOUR_API_KEY".toRequestBody(mediaTypeText)

        val call = CloudClient.api.uploadFile(
            body,
            requestUsername,
            requestPassword,
            actionText,
            apiKeyText
        )

        val response = call.execute()
        if (response.isSuccessful) {
            // An empty body is treated as status 0 with no flights, which leads to the failure
            // branch below.
            val body = response.body() ?: UploadResponse(0, listOf())
            // Only body statuses 402 and 403 end in success; every other status ends in failure
            // with its message.
            if (body.status == 402 || body.status == 403) {
                // Download the image of each returned flight
                val flightIds = body.flights

                // Pairs each returned flight id with the start time at the same index of
                // flightStarts; that time names the image, e.g. 12345 gives IMG_12345.png.
                for (i in 0 until flightIds.size) {
                    val timeStamp = flightStarts[i]
                    val subpath =
                        "Albatross/Flights/${taskName}/Images/${file.nameWithoutExtension}"
                    val filename = "IMG_$timeStamp.png"
                    val flightId = flightIds[i]
                    // The URL template can be replaced through the albatross.cloud.images system
                    // property. #ID_SHORT is substituted first with flightId / 1000 in integer
                    // division, so the later #ID replacement does not touch it; flight 123456
                    // gives 123 and 123456.
                    val webFilename =
                        (System.getProperty("albatross.cloud.images") ?: "https://www.gps-triangle-league.net/flights/images/gtc_#ID_SHORT/FLT_#ID-gtc.png")
                            .replace("#ID_SHORT", (flightId / 1000).toString())
                            .replace("#ID", flightId.toString())
                    // A failed download is only printed, and the loop moves on to the next flight,
                    // so one missing image does not change the work result.
                    try {
                        var root = Environment.getExternalStorageDirectory().toString();
                        val url = URL(webFilename)
                        val conn: URLConnection = url.openConnection()
                        conn.connect()
                        val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                        // mkdirs creates the parent folders and also a folder at the target path
                        // itself, which the delete then removes so FileOutputStream can create a
                        // file there.
                        val directory = File("$root/$subpath",filename)
                        directory.mkdirs()
                        if (directory.exists()) {
                            directory.delete()
                        }
                        val output: OutputStream = FileOutputStream(directory)
                        val data = ByteArray(1024)
                        var count: Int
                        // Copies in 1024-byte chunks until read returns -1; count is the number of
                        // valid bytes in the buffer on each pass.
                        while (input.read(data).also { count = it } != -1) {
                            output.write(data, 0, count)
                        }
                        output.flush()
                        output.close()
                        input.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                return Result.success(createOutputData(getMessage(response)))
            } else {
                return Result.failure(createOutputData(getMessage(response)))
            }
        } else {
            // For a non-2xx reply, a 5xx code asks WorkManager to retry with the backoff set in
            // create, and any other code fails with the reason phrase; for example, 503 retries
            // and 404 fails.
            val code = response.code()
            return when (code) {
                in 500..599 -> Result.retry()
                else -> Result.failure(createOutputData(response.message()))
            }
        }
    }

    /**
     * Reads back the inputs written by create; a missing username, password or task name becomes
     * an empty string.
     */
    override suspend fun doWork(): Result {
        val filePath = inputData.getString(KEY_FILE_PATH)
        val username = inputData.getString(KEY_USERNAME) ?: ""
        val password = inputData.getString(KEY_PASSWORD) ?: ""
        val taskName = inputData.getString(KEY_TASK_NAME) ?: ""
        // The cast only succeeds when the stored value is an Array<Long>; if the key is absent or
        // holds another type, an empty array is used.
        @Suppress("UNCHECKED_CAST")
        val flightStarts = (inputData.keyValueMap.get(KEY_FLIGHT_STARTS) as? Array<Long>)
            ?.toLongArray() ?: longArrayOf()

        file = File(filePath)
        // A missing file fails at once, before any network call, and is not retried.
        if (!file.exists()) {
            return Result.failure(
                createOutputData(applicationContext.getString(R.string.file_not_exists))
            )
        }
        // Any exception thrown during the upload, including network errors from execute, becomes a
        // failure carrying its localized message rather than a retry.
        return try {
            startUploading(file, username, password, flightStarts, taskName)
        } catch (ex: Exception) {
            Result.failure(createOutputData(ex.localizedMessage))
        }
    }

    companion object {
        const val KEY_FILE_PATH = "filePath"
        const val KEY_USERNAME = "userName"
        const val KEY_PASSWORD = "password"
        const val KEY_FLIGHT_STARTS = "flightStarts"
        const val KEY_TASK_NAME = "taskName"
        const val KEY_MESSAGE = "message"

        /**
         * Builds the request for this worker. It starts only while a network connection is
         * available, backs off exponentially from 60 seconds when the worker returns retry, and is
         * tagged with the file path so callers can find or observe the work for that file.
         */
        fun create(
            filePath: String,
            username: String,
            password: String,
            flightStarts: LongArray,
            taskName: String
        ): OneTimeWorkRequest {
            val map: MutableMap<String, Any> = HashMap()
            map[KEY_FILE_PATH] = filePath
            map[KEY_USERNAME] = username
            map[KEY_PASSWORD] = password
            map[KEY_FLIGHT_STARTS] = flightStarts.toTypedArray()
            map[KEY_TASK_NAME] = taskName
            val data = Data.Builder()
                .putAll(map)
                .build()

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<UploadWorker>().apply {
                setInputData(data)
                setConstraints(constraints)
                setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
                // Lets the finished record be pruned at the next cleanup, so observers should read
                // the output message promptly.
                keepResultsForAtLeast(1, TimeUnit.MILLISECONDS)
                addTag(filePath)
            }.build()
        }
    }
}
