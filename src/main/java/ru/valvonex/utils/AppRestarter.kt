package ru.valvonex.utils

import android.content.Intent
import ru.valvonex.tools.EventBus

object AppRestarter {
    @JvmField
    var mRestartAppListener: RestartAppListener? = null

    /**
     * Relaunches the app: the package's launch intent in a new, cleared task, started from the
     * application context (the process is not ended).
     */
    @JvmStatic
    fun restartApp() {
        val context = EventBus.sInstance.mContext.applicationContext
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Holds no restart logic itself; whatever is assigned to mRestartAppListener performs it.
     */
    interface RestartAppListener {
        fun restartApp(isRestartForOtherCurrent: Boolean)
    }
}
