package ru.valvonex.utils

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.logging.L

/**
 * Debug trace: logs its arguments, with where the call came from when full logs are on.
 */
object Tracer {

    @JvmField
    var sIsDisabled = false

    /** Adds the call stack to each trace. */
    @JvmField
    var sFullLogs = false

    @JvmStatic
    fun logCallStack(vararg args: Any?) {
        if (sIsDisabled) return
        if (sFullLogs) L.d(*args, "\n", Throwable().stackTrace.drop(1).joinToString("\n")) else L.d(*args)
    }

    @JvmStatic
    fun log(vararg args: Any?) {
        if (!sIsDisabled) L.d(*args)
    }

    @JvmStatic
    fun p(vararg args: Any?) = log(*args)

    @JvmStatic
    fun error(vararg args: Any?) {
        L.e(*args)
    }

    @JvmStatic
    fun e(vararg args: Any?) = error(*args)

    /** A consumer that traces each value it gets. */
    @JvmStatic
    fun <T : Any> logWithCallStackRx(): Consumer<T> = Consumer { logCallStack(it) }
}
