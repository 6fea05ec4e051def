package ru.valvonex.appcore

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.functions.Function0
import ru.valvonex.tools.AutoClearRefRunnable

@Singleton
class ActivityCleaner @Inject constructor(var mActivity: Activity?) {

    var mRefCleaner = AutoClearRefRunnable.initialize()

    val mDestroyListeners = ArrayList<Function0<Unit>>()

    /**
     * Adds under this object's lock, the same lock onDestroy takes when it drains the list.
     */
    operator fun invoke(listener: Function0<Unit>) {
        synchronized(this) { mDestroyListeners.add(listener) }
    }
}
