/*
 * A Lazy that runs init on first access and caches the result. It also sends messageSink a
 * one-line record of the parent class, value class, start, end, elapsed milliseconds and thread.
 */
package ru.valvonex.client.di

import kotlin.Lazy

class ReportingLazy<T>(
    private val parent: DiComponent,
    private val messageSink: (String) -> Unit,
    private val init: () -> T
) : Lazy<T> {
    override fun isInitialized(): Boolean = throw NullPointerException()
    @Volatile
    private var _value: Any? = null

    override val value: T
        get() {
            // Lock-free fast path: the volatile field makes a value stored under the lock visible
            // here.
            if (_value != null) return _value as T
            synchronized(this) {
                // Rechecked under the lock so that waiting threads reuse the value rather than
                // rerun init.
                if (_value === null) {
                    val ts_start = System.currentTimeMillis()
                    val initialized = init()
                    val ts_end = System.currentTimeMillis()
                    messageSink(
                        """dependency initialized {
					|"parent_name": ${parent.javaClass.name},
					|"name": ${initialized?.let { it::class.java.name }},
					|"ts_start": $ts_start,
					|"ts_end": $ts_end,
					|"elapsed": ${ts_end - ts_start},
					|"thread": ${Thread.currentThread()}
					|}
					""".trimMargin().replace("\n", "")
                    )
                    _value = initialized
                    return initialized
                } else {
                    return _value as T
                }
            }
        }
}
