/*
 * Stand-in for the device vendor's common libraries (binder helper, coroutine dispatchers, logger)
 * that its service SDKs in ru.evlatix.services build on; only their BuildConfig classes are in the
 * tree and no registry serves them. Only the members the SDK code calls.
 */
package ru.evlatix.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the SDKs run their work on; Default is the usual set. */
interface CoroutineDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher

    companion object Default : CoroutineDispatchers {
        override val main: CoroutineDispatcher get() = Dispatchers.Main
        override val io: CoroutineDispatcher get() = Dispatchers.IO
        override val default: CoroutineDispatcher get() = Dispatchers.Default
    }
}
