/*
 * Provides the shared CloudAPI instance, built on first access over an OkHttpClient that is
 * configured when the object initialises.
 */
package org.obvavia.albatross.network.cloud

import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.obvavia.albatross.network.base.TLSSocketFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object CloudClient {

    fun gson(): Gson {
        val builder = GsonBuilder()
        builder.setLenient()
        return builder.create()
    }

    /**
     * The lazy block first runs after okHttpClient, declared below, has been built; an eager
     * initializer would read it before assignment. The albatross.cloud.url system property
     * overrides the base URL.
     */
    val api: CloudAPI by lazy {
            Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(System.getProperty("albatross.cloud.url") ?: "https://soaringleague.net/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson()))
            .build()
            .create<CloudAPI>(CloudAPI::class.java)
    }

    private val okHttpClient: OkHttpClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(10000, TimeUnit.MILLISECONDS)
        .writeTimeout(10000, TimeUnit.MILLISECONDS)
        .apply {
            if (Build.VERSION.SDK_INT < 21) {
                // below 21 needs TLS1.2 explicitly
                try {
                    // If one of the caught exceptions occurs, the builder keeps OkHttp's default
                    // socket factory; an IllegalStateException from the trust-manager check is not
                    // caught here.
                    val sslSocketFactory = TLSSocketFactory()
                    this.sslSocketFactory(sslSocketFactory, sslSocketFactory.trustManager)
                } catch (exc: KeyManagementException) {
                    exc.printStackTrace()
                } catch (exc: NoSuchAlgorithmException) {
                    exc.printStackTrace()
                } catch (exc: KeyStoreException) {
                    exc.printStackTrace()
                }
            }
        }
        .build()
}
