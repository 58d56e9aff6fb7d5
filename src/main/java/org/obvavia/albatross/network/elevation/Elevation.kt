package org.obvavia.albatross.network.elevation

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONObject

/**
 * Ground elevation (metres) of a point, looked up on an open elevation service. The callback gets
 * a negative value when the lookup fails (no network, bad answer). Blocks: call it off the main
 * thread.
 */
class Elevation(val app: Application) {

    fun getElevation(position: LatLng, callback: (Double) -> Unit) {
        val elevation = try {
            val url = URL(String.format(Locale.US, "%s?locations=%.6f,%.6f", BASE_URL, position.latitude, position.longitude))
            val connection = url.openConnection() as HttpURLConnection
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
        callback(elevation)
    }

    companion object {
        const val BASE_URL = "https://api.open-elevation.com/api/v1/lookup"
    }
}
