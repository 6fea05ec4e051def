/*
 * Shared executors and coroutine dispatchers: two thread pools are created when the object is
 * first used, and `Dispatchers` wraps them together with the main thread and the library
 * dispatchers.
 */
package ru.valvonex.nonsdkutils

import java.util.concurrent.Executors

import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.utils.ThreadUtils

object CoroutineUtils {
    /**
     * A cached pool creates threads on demand and reuses idle ones.
     */
    val COROUTINE_UNBOUND_WORKER_POOL = Executors.newCachedThreadPool(NamedThreadFactory("coroutine_worker_pool"))

    /**
     * One thread runs every task in submission order.
     */
    private val COROUTINE_SINGLE_EXECUTOR = Executors.newSingleThreadExecutor(NamedThreadFactory("coroutine_single_worker"))

    object Scopes

    object Dispatchers {
        val UNBOUND_WORKER_DISPATCHER = COROUTINE_UNBOUND_WORKER_POOL.asCoroutineDispatcher()

        val MAIN_THREAD_DISPATCHER = ThreadUtils.getMainThreadHandler().asCoroutineDispatcher()

        /**
         * Coroutines on this dispatcher never run in parallel with each other.
         */
        val SINGLE_DISPATCHER = COROUTINE_SINGLE_EXECUTOR.asCoroutineDispatcher()

        val unconfined = kotlinx.coroutines.Dispatchers.Unconfined

        /**
         * Runs at once, without redispatching, when already on the main thread.
         */
        val mainImmediate = kotlinx.coroutines.Dispatchers.Main.immediate
    }
}
