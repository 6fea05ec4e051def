/*
 * Queues cleanup actions for the injected activity. ActivityCallbacksProvider takes them out under
 * this object's lock in onDestroy and runs them.
 */
package ru.valvonex.appcore

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.tools.AutoClearRefRunnable

@Singleton
class ActivityCleaner @Inject constructor(var mActivity: Activity?) {

    var mRefCleaner = AutoClearRefRunnable.initialize()

    /**
     * Guarded by this object's monitor in both invoke overloads and in the provider's drain.
     */
    val mDestroyListeners = ArrayList<() -> Unit>()

    operator fun invoke(listener: () -> Unit) {
        synchronized(this) { mDestroyListeners.add(listener) }
    }

    /** The same for Java callers' runnables. */
    operator fun invoke(listener: Runnable) {
        synchronized(this) { mDestroyListeners.add { listener.run() } }
    }
}
