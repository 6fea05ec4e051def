package ru.valvonex.logging

import ru.valvonex.tools.EventBus

/**
 * L.e's error log task, with its text and exception; kind is 0 (the other kinds of the
 * merged runnable are UiTaskRunnable).
 */
class ErrorLogTask(val text: Any?, val exception: Any?, val kind: Int) : Runnable {

    override fun run() {
        val `object` = text
        val message = exception
        when (kind) {
            // Kind 0: the error log for L.e. Device parameters go to Crashlytics only when an
            // exception is present and EventBus exists. Any failure there is ignored so the log
            // line is still written.
            0 -> {
                val e = message as Exception?
                val text = L.composeLogMessage(`object` as String?).toString()
                if (e != null) {
                    try {
                        val bus: EventBus? = EventBus.sInstance
                        if (bus != null) {
                            DeviceParametersLogger.writeCrashlyticsDeviceParameters(bus.mContext)
                        }
                    } catch (ex: Throwable) {
                    }
                    android.util.Log.e("UNKNOWN_CLASS", text, e)
                } else {
                    android.util.Log.e("UNKNOWN_CLASS", text)
                }
            }
        }
    }
}
