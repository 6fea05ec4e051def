/*
 * Wraps another uncaught-exception handler: it saves the crashing throwable's stack trace text
 * under a preferences key, then passes the crash on to the wrapped handler.
 */
package ru.valvonex.client.logging

import ru.valvonex.client.di.blockingGet
import ru.valvonex.preference.di.PreferencesComponent
import ru.valvonex.preference.di.PreferencesComponentHolder

class FatalExceptionHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        PreferencesComponentHolder.blockingGet<PreferencesComponent>().preferencesManager().put(
            "PREF_LAST_FATAL_EXCEPTION",
            e.stackTraceToString()
        )
        // Delegating after the write keeps the default crash behaviour once the trace is stored.
        defaultHandler.uncaughtException(thread, e)
    }
}
