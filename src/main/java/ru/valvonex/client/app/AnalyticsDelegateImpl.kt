/*
 * Forwards analytics events and user properties to Firebase Analytics and Crashlytics. The
 * constructor fetches both instances once. If a lookup throws, that field stays null and every
 * later call skips it through safe calls. sendEvent and applyParameter both move work to a worker
 * thread when called on the main thread. Each Firebase call catches its own Throwable, so a
 * failure in one backend does not stop the other.
 */
package ru.valvonex.client.app

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ru.valvonex.logging.L
import ru.valvonex.utils.Analytics
import ru.valvonex.utils.BuildConfigUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

@Suppress("ReturnCount")
@StabilityInferred(parameters = 0)
class AnalyticsDelegateImpl(context: Context?) : Analytics.AnalyticsDelegate {
    val mAnalytics: FirebaseAnalytics?
    @JvmField
    val mCrashlytics: FirebaseCrashlytics?

    init {
        mAnalytics = try {
            // context!! throws when context is null, and the catch below turns that into a null
            // mAnalytics instead of a crash.
            FirebaseAnalytics.getInstance(context!!)
        } catch (e: Exception) {
            L.ee(e)
            null
        }
        mCrashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            L.ee(e)
            null
        }
    }

    /**
     * Sends the event to Firebase Analytics with its key/value pairs (key1, value1, key2, ...) and
     * the build parameters; off the main thread, as applyParameter does. A key without a value is
     * dropped.
     */
    override fun sendEvent(name: String?, vararg keyValues: Any?) {
        name ?: return
        val bundle = Bundle()
        var i = 0
        // i + 1 < size reads arguments in pairs: with 5 arguments it uses (0,1) and (2,3) and
        // stops at i = 4. A null key is stored under the string "null", since toString on a null
        // Any? returns that text.
        while (i + 1 < keyValues.size) {
            bundle.putString(keyValues[i].toString(), keyValues[i + 1]?.toString())
            i += 2
        }
        addDefaultParameters(bundle)
        val send = Runnable {
            try {
                mAnalytics?.logEvent(name, bundle)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        if (ThreadUtils.isOnMainThread()) ThreadUtils.runOnWorker(send) else send.run()
    }

    fun applyParameter(value: Any?, parameter: String) {
        if (ThreadUtils.isOnMainThread()) {
            ThreadUtils.runOnWorker({
                applyParameterInner(
                    value,
                    parameter
                )
            }, true)
        } else {
            applyParameterInner(value, parameter)
        }
    }

    fun applyParameterInner(value: Any?, parameter: String?) {
        // applyParameter always passes a non-null name, so only direct callers reach this early
        // return. Neither backend is touched in that case.
        if (parameter == null) {
            return
        }

        val valueStr = StringUtils.tryToString(-1, value)
        try {
            // Analytics gets the value after StringUtils.substring(36, ...), while Crashlytics
            // below gets valueStr unchanged.
            mAnalytics?.setUserProperty(parameter, StringUtils.substring(36, valueStr))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            mCrashlytics?.setCustomKey(parameter, valueStr)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        // Adds build information to the given event parameters
        fun addDefaultParameters(bundle: Bundle) {
            try {
                // Concatenating with "" turns any value of sBuildDate, null included, into a
                // string.
                bundle.putString("buildTime", "" + BuildConfigUtils.sBuildDate)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            try {
                bundle.putString("flavor", "rustoremobile")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            try {
                bundle.putString("versionName", "25.2.2mob")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            try {
                bundle.putString("versionCode", "15061")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
