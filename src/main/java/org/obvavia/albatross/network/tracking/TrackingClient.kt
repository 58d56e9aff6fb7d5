/*
 * Declares the live-tracking endpoints as a Retrofit interface and builds one shared client for
 * them. Each call sends its body as JSON through Gson to a path that carries the device serial.
 * Each call returns an RxJava Completable, which carries no response body, only success or error.
 * The server address is read once, on first use of api: from a system property if set, otherwise
 * from the default URL.
 */
package org.obvavia.albatross.network.tracking

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.obvavia.albatross.network.tracking.model.StatisticsBody
import org.obvavia.albatross.network.tracking.model.TrackingLandBody
import org.obvavia.albatross.network.tracking.model.TrackingPositionBody
import org.obvavia.albatross.network.tracking.model.TrackingTakeOffBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Live tracking of a flight: take-off, positions, landing and the start statistics, each posted
 * under the device's serial.
 */
interface TrackingAPI {
    /**
     * The {serial} segment is filled from the Int argument and resolved against the base URL, so
     * serial 1234 posts to tracking/1234/takeoff under that URL.
     */
    @POST("tracking/{serial}/takeoff")
    fun postTakeOff(@Path("serial") serial: Int, @Body body: TrackingTakeOffBody): Completable

    @POST("tracking/{serial}/position")
    fun postPosition(@Path("serial") serial: Int, @Body body: TrackingPositionBody): Completable

    @POST("tracking/{serial}/land")
    fun postLand(@Path("serial") serial: Int, @Body body: TrackingLandBody): Completable

    @POST("tracking/{serial}/statistics")
    fun postStatistics(@Path("serial") serial: Int, @Body body: StatisticsBody): Completable
}

object TrackingClient {
    /**
     * Retrofit rejects a base URL that does not end in '/', so this value and any override must
     * keep the trailing slash for the relative paths to resolve.
     */
    const val DEFAULT_BASE_URL = "https://soaringleague.net/"

    /** System property that points the client at another server, e.g. a local stand-in. */
    const val BASE_URL_PROPERTY = "albatross.tracking.url"

    /**
     * Built lazily and only once, so the system property must be set before the first access;
     * changing it afterwards has no effect. The connect timeout is 5 s; no other timeouts are set
     * here.
     */
    val api: TrackingAPI by lazy {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().connectTimeout(5000, TimeUnit.MILLISECONDS).build())
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TrackingAPI::class.java)
    }
}
