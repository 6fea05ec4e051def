/*
 * Sends analytics events to Firebase Analytics off the caller's thread and forwards parameter
 * updates to FirebaseManager. The Firebase instance is obtained through LazyDeferred on the IO
 * dispatcher. If getting it throws, the error is logged and the result is null, so later events
 * are dropped without error. Each event call launches a coroutine in the injected scope, awaits
 * that instance, builds a Bundle and adds build defaults before logging it.
 */
package ru.valvonex.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.valvonex.buildconfig.BuildConfigProvider
import ru.valvonex.logging.L
import ru.valvonex.nonsdkutils.LazyDeferred

@Singleton
class AnalyticsImpl @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val buildConfigProvider: BuildConfigProvider,
    context: Context,
): Analytics {
    private val instances = LazyDeferred(coroutineScope, dispatcher = Dispatchers.IO) {
        runCatching {
            FirebaseAnalytics.getInstance(context)
        }.onFailure {
            L.ee(it)
        }.getOrNull()
    }

    override fun customEvent(name: String, vararg parameters: Pair<String, Any?>) {
        coroutineScope.launch(Dispatchers.IO) {
            instances.deferred
                .await()
                ?.logEvent(
                    name,
                    ParametersBuilder().apply {
                        // Each value goes to a typed param overload: Float widens to Double, Int
                        // to Long, arrays go through paramArray, and anything else becomes its
                        // toString(), with null becoming an empty string; for example ("count" to
                        // 3) is stored as the Long 3.
                        parameters.forEach { (key, value) ->
                            when (value) {
                                is Double -> param(key, value)
                                is Float -> param(key, value.toDouble())
                                is Long -> param(key, value)
                                is Int -> param(key, value.toLong())
                                is String -> param(key, value)
                                is Bundle -> param(key, value)
                                is Array<*> -> paramArray(key, value)
                                else -> param(key, value?.toString() ?: "")
                            }
                        }
                    }.bundle.apply {
                        // Defaults are written after the caller's parameters, so caller keys named
                        // buildTime, flavor, versionName or versionCode are overwritten.
                        addDefaultParameters(this)
                    }
                )
        }
    }

    // Logs the playback error event with the given values
    fun customEvent(keyValues: Bundle?) {
        coroutineScope.launch(Dispatchers.IO) {
            // A null bundle skips the defaults and is logged as null; a non-null bundle is changed
            // in place, so the caller's own Bundle gains the default keys.
            val bundle = keyValues?.apply { addDefaultParameters(this) }
            instances.deferred
                .await()
                ?.logEvent("ERROR_NAME_PLAYBACK_ERROR", bundle)
        }
    }

    override fun applyParameters(vararg parameters: Pair<String, Any?>) {
        // Does nothing when no FirebaseManager has stored itself in ref or the referenced instance
        // has been collected.
        FirebaseManager.ref?.get()?.applyParameter(*parameters)
    }

    // Bundle arrays are passed as is, any other array is joined into a string
    private fun ParametersBuilder.paramArray(key: String, value: Array<*>) {
        // isArrayOf checks the array's runtime element type, so an Array<Any> holding Bundles is
        // still joined into a string; arrayOf("a", "b") becomes "a, b".
        if (value.isArrayOf<Bundle>()) {
            @Suppress("UNCHECKED_CAST")
            param(key, value as Array<Bundle>)
        } else {
            param(key, value.joinToString())
        }
    }

    /**
     * Adds the fixed build time and flavor, plus the version name and code from
     * BuildConfigProvider.
     */
    private fun addDefaultParameters(bundle: Bundle) {
        bundle.putLong("buildTime", 1778683030573L)
        bundle.putString("flavor", "mobile")
        bundle.putString("versionName", buildConfigProvider.versionName)
        bundle.putInt("versionCode", buildConfigProvider.versionCode)
    }

}
