package org.obvavia.albatross.network.elevation

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONObject

/**
 * Ground elevation (metres) of a point, looked up on an elevation service. The code names no
 * service, so its address is a setting: the system property `albatross.elevation.url` (answering
 * `?locations=lat,lon` with `{"results":[{"elevation":m}]}`). The callback gets a negative value
 * when none is set or the lookup fails (no network, bad answer). Blocks: call it off the main thread.
 */
class Elevation(val app: Application) {

    /**
     * Calls back with the ground elevation in metres, or -1.0 when no base URL is set or any step
     * throws.
     */
    fun getElevation(position: LatLng, callback: (Double) -> Unit) {
        val baseUrl = System.getProperty(URL_PROPERTY)
        val elevation = if (baseUrl == null) -1.0 else try {
            // Locale.US keeps the decimal point a dot whatever the phone's locale. For example,
            // 47.5, 19.04 becomes "?locations=47.500000,19.040000".
            val url = URL(String.format(Locale.US, "%s?locations=%.6f,%.6f", baseUrl, position.latitude, position.longitude))
            val connection = url.openConnection() as HttpURLConnection
            // Both timeouts bound how long the caller's thread can block.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                val body = connection.inputStream.bufferedReader().readText()
                JSONObject(body).getJSONArray("results").getJSONObject(0).getDouble("elevation")
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            -1.0
        }
        // The callback runs on the calling thread, never on Main.
        callback(elevation)
    }

    companion object {
        const val URL_PROPERTY = "albatross.elevation.url"
    }
}
