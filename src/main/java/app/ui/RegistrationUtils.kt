/*
 * Holds shared helpers: SHA-512 hex hashing, locale-aware float formatting and rounding, and
 * posting binding refreshes to the main looper. It also wires LiveData observers and RxJava thread
 * scheduling, and can rethrow an exception inside a coroutine after a dispatch. The non-extension
 * functions at the end simply forward to the extensions.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.observable.BindingRefresher
import app.observable.LambdaObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers

object RegistrationUtils {
    fun String.SHA512(): String {
        val md = MessageDigest.getInstance("SHA-512")
        // Each byte gives two lowercase hex digits (negatives format as unsigned), so the result
        // is always 128 characters.
        return md.digest(this.toByteArray()).joinToString("") { String.format("%02x", it) }
    }


    fun formatFloat(value: Float, precision: Int?): String {

        // Throws on a null precision. Precision 2 gives "#.##", so 3.14159 becomes "3.14". Zero or
        // negative gives "#" because the loop range is empty.
        var fmt = if (precision!! > 0) "#.#" else "#"

        for (i in 1..(precision - 1)) {
            fmt += "#"
        }

        // The default locale picks the decimal separator, e.g. a comma in some locales.
        val decimalFormat = DecimalFormat(fmt, DecimalFormatSymbols(Locale.getDefault()))

        return decimalFormat.format(value).trim()

    }

    fun ViewDataBinding.notifyAndExecutePending() {
        // Posting defers the refresh to the main thread even when called from it.
        Handler(Looper.getMainLooper()).post(BindingRefresher(this))
    }

    fun <T> LiveData<T>.observeBy(owner: LifecycleOwner, block: (T) -> Unit) {

        observe(owner, LambdaObserver(block))

    }

    fun Float.roundTo(places: Int): Float {
        var multiplier = 1.0

        for (i in 0 until places) {
            multiplier *= 10.0
        }

        // rint rounds halves to even: 2.5f.roundTo(0) gives 2.0, 1.5f gives 2.0.
        return (Math.rint(this * multiplier) / multiplier).toFloat()
    }

    // Suspends and dispatches the exception together with the caller's continuation
    suspend fun reportError(thrown: Exception) {
        suspendCoroutineUninterceptedOrReturn<Unit> { c ->
            Dispatchers.Default.dispatch(c.context, Runnable { c.intercepted().resumeWithException(thrown) })
            // The caller stays suspended. The posted Runnable resumes it through its own
            // interceptor, so the exception is thrown from this call.
            COROUTINE_SUSPENDED
        }
    }

    /**
     * Work runs on the IO pool; results arrive on the main thread.
     */
    fun <T> Observable<T>.workOnBackground(): Observable<T> =
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun <T> subscribeOnBackground(observable: Observable<T>): Observable<T> = observable.workOnBackground()

    @JvmStatic
    fun sha512(text: String): String = text.SHA512()

    fun registerBinding(binding: ViewDataBinding) = binding.notifyAndExecutePending()

}
