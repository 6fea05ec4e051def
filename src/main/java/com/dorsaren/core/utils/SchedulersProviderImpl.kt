/*
 * Returns the kotlinx.coroutines dispatcher singletons directly, relying on the file-level
 * suppression to reach their internal types; each call hands back the same shared object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsaren.core.utils

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherLoader
import kotlinx.coroutines.scheduling.DefaultIoScheduler
import kotlinx.coroutines.scheduling.DefaultScheduler

/**
 * Provides the kotlinx.coroutines dispatchers so they can be injected.
 */
internal class SchedulersProviderImpl : SchedulersProvider {
    /**
     * @see SchedulersProvider.io
     */
    override fun io(): DefaultIoScheduler = DefaultIoScheduler

    /**
     * @see SchedulersProvider.default
     */
    override fun default(): DefaultScheduler = DefaultScheduler

    /**
     * Taken from the kotlinx loader; usable only when a main-dispatcher implementation is present
     * at runtime.
     */
    override fun main(): MainCoroutineDispatcher = MainDispatcherLoader.dispatcher
}
