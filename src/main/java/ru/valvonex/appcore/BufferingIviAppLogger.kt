package ru.valvonex.appcore

import java.util.concurrent.ConcurrentLinkedQueue

import ru.valvonex.logging.applog.IAppLogger
import ru.valvonex.models.AppLog

/**
 * Thread-safe логгер для раннего бутстрапа: пока [delegate] не назначен,
 * события буферизуются и через [drainTo] проигрываются в [IviAppLogger];
 * после назначения [IviAppLogger] вызовы пробрасываются напрямую.
 */
class BufferingIviAppLogger : IAppLogger {

    /**
     * Volatile, so a delegate assigned on one thread is seen by log() on others.
     */
    @Volatile
    @JvmField
    var delegate: IviAppLogger? = null

    @JvmField
    val buffer = ConcurrentLinkedQueue<AppLog>()

    /**
     * Переносит все накопленные до появления делегата события в [target].
     */
    fun drainTo(target: IviAppLogger) {
        // poll() removes each entry atomically, so concurrent drains never deliver a log twice,
        // though order across threads is not kept.
        var log = buffer.poll()
        while (log != null) {
            target.log(log)
            log = buffer.poll()
        }
    }

    override fun log(log: AppLog) {
        // Read the volatile field once, so the null check and the call use the same delegate.
        val target = delegate
        if (target != null) {
            target.log(log) // fast path: делегат уже назначен
        } else {
            buffer.add(log)
            // TOCTOU: если delegate успел назначиться между проверкой выше и add() выше,
            // слив очереди мог уже отработать до нашего add(), и этот лог остался бы в очереди
            // навсегда. Сливаем здесь же; если delegate по-прежнему null - лог ждёт в очереди.
            delegate?.let { drainTo(it) }
        }
    }
}
