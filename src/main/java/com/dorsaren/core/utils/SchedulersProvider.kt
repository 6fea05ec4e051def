@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsaren.core.utils

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.scheduling.DefaultIoScheduler
import kotlinx.coroutines.scheduling.DefaultScheduler

/**
 * Provides the kotlinx.coroutines dispatchers so they can be injected.
 */
internal interface SchedulersProvider {
    /**
     * Dispatcher optimized for I/O-bound tasks such as networking.
     */
    fun io(): DefaultIoScheduler

    /**
     * Dispatcher for heavy computations / CPU intensive tasks.
     */
    fun default(): DefaultScheduler

    /**
     * Android main thread dispatcher.
     */
    fun main(): MainCoroutineDispatcher
}
