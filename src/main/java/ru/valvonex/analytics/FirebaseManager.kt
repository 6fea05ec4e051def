/*
 * Copies user-level parameters and the user identifier into both a CrashlyticsManager and Firebase
 * Analytics. All work runs one at a time on a private single-thread dispatcher with a
 * SupervisorJob, so one failing call does not cancel the scope for later ones. Each call awaits
 * the FirebaseAnalytics instance from LazyDeferred started on Dispatchers.Default. On construction
 * the instance stores a weak reference to itself in the companion, which is how AnalyticsImpl
 * reaches it.
 */
package ru.valvonex.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ru.valvonex.nonsdkutils.LazyDeferred

@Singleton
class FirebaseManager @Inject constructor(
    private val crashlyticsManager: CrashlyticsManager,
    context: Context,
) {
    companion object {
        /**
         * Set by the init block, so a newer instance replaces an older one; get() returns null
         * once the referenced instance has been collected.
         */
        var ref: WeakReference<FirebaseManager>? = null
    }

    private val scope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()
    )

    private val analytics = LazyDeferred(scope, dispatcher = Dispatchers.Default) {
        FirebaseAnalytics.getInstance(context)
    }


    init {
        ref = WeakReference(this)
    }

    fun applyParameter(vararg parameter: Pair<String, Any?>) {
        scope.launch {
            val analytics = analytics.deferred.await()
            parameter.forEach { pair ->
                val key = pair.first
                val param = pair.second
                // Strings are kept as they are, and any other value becomes its toString(), so a
                // null value is stored as the text "null".
                val value = (param as? String) ?: param.toString()
                crashlyticsManager.setCustomKey(key, value)
                analytics.setUserProperty(
                    key,
                    value,
                )
            }
        }
    }

    fun setUserIdentifier(userIdentifier: String) {
        scope.launch {
            // The Crashlytics identifier is set before the await, so it is applied even while the
            // Analytics instance is still pending.
            crashlyticsManager.setUserIdentifier(userIdentifier)
            val analytics = analytics.deferred.await()
            analytics.setUserId(userIdentifier)
        }
    }


}
