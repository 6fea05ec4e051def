/*
 * Logs each flow value with its captured stack trace and the current thread, on a slow worker,
 * only while tracing is enabled.
 */
package ru.valvonex.mapi

import ru.valvonex.utils.AssertLogTask
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

private class LogFlowEvent<T>(private val stackTrace: Array<StackTraceElement>) {
  suspend operator fun invoke(it: T) {
    val predicate = AssertLogTask(4, Thread.currentThread(), stackTrace, " ev: ", it)
    if (!Tracer.sIsDisabled) {
      ThreadUtils.runOnSingleSlowWorker(predicate)
    }
  }
}
