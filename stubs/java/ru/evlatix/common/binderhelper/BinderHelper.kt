/*
 * Stand-in for the device vendor's common libraries (binder helper, coroutine dispatchers, logger)
 * that its service SDKs in ru.evlatix.services build on; only their BuildConfig classes are in the
 * tree and no registry serves them. Only the members the SDK code calls.
 */
package ru.evlatix.common.binderhelper

import android.os.IInterface
import kotlinx.coroutines.flow.StateFlow
import ru.evlatix.common.binderhelper.entities.BinderState

/** A connection to a bound service of type T: its state, connecting, and calls on the service. */
interface BinderHelper<out T : IInterface> {
    val binderStateFlow: StateFlow<BinderState>

    /** Binds to the service (again, after it went away). */
    fun connect()

    /** Calls block on the service; throws IllegalStateException when it is not connected. */
    fun execute(block: T.() -> Unit)

    /** Calls block on the service when it is connected; does nothing otherwise. */
    fun tryExecute(block: T.() -> Unit)

    /** Calls block on the service, waiting for the connection; failures come back as a failed Result. */
    suspend fun <R> suspendExecuteWithResult(block: suspend T.() -> R): Result<R>

    /** Calls block on the service; failures, a missing connection included, come back as a failed Result. */
    fun <R> executeWithResult(block: T.() -> R): Result<R>
}
