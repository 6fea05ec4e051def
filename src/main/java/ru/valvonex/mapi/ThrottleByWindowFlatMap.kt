/*
 * Throttles values by a window whose state two shared atomic timestamps hold across calls: a value
 * emits at once if none has been emitted yet (timePrev is -1) or the window has passed, otherwise
 * it waits out the rest and emits only if no newer value arrived.
 */
package ru.valvonex.mapi

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

private class ThrottleByWindowFlatMap(
  private val timePrevAccess: AtomicLong,
  private val timePrev: AtomicLong,
  private val windowMillis: Long,
) {
  suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
    val appendValue: Flow<Any?> = flow {
      val now = System.currentTimeMillis()
      timePrevAccess.set(now)
      val prev = timePrev.get()
      // With windowMillis 500, prev 1000 and now 1200, delay is 300, so the value waits 300 ms.
      val delay = windowMillis - (now - prev)

      when {
        prev == -1L || delay <= 0L -> {
          timePrev.set(now)
          emit(value)
        }

        else -> {
          delay(delay)
          val accessAfterWindow = timePrevAccess.get()
          // A newer value rewrote the access time during the wait, so this one is dropped and the
          // newest wins.
          if (accessAfterWindow == now) {
            timePrev.set(System.currentTimeMillis())
            emit(value)
          }
        }
      }
    }

    return collector.emitAll(appendValue)
  }
}
