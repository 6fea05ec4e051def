/*
 * Starts ValvoroSDK.init on an AliveRunner IO scope and blocks callers until it ends, with a lock
 * guarding the one shared Deferred.
 */
package ru.valvonex.vitrinatv

import android.app.Application
import android.content.Context

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import ru.valvonex.entity.AliveRunner

import ru.welsavia.channelone.tv1player.ValvoroSDK

object ValvoroHolder {

    private val lock = Any()

    private var deferredInit: Deferred<Unit>? = null

    /**
     * Blocks the caller until ValvoroSDK.init finishes. Only the first call starts it, and later
     * calls await the same Deferred, which rethrows any failure of init.
     */
    fun awaitInitialized(context: Context, aliveRunner: AliveRunner) {
        synchronized(lock) {
            if (deferredInit == null) {
                deferredInit = aliveRunner.newAliveIOCoroutineScope().async {
                    // Without an Application context, init is skipped and the field is reset, so
                    // this call returns without init and the next call starts a new attempt.
                    val application =
                        context.applicationContext as? Application ?: return@async synchronized(
                            lock
                        ) {
                            deferredInit = null
                        }

                    ValvoroSDK.init(
                        applicationContext = application
                    )
                }
            }
        }
        // The field is read again under the lock because the async block may already have cleared
        // it; null means returning without waiting.
        synchronized(lock) {
            deferredInit
        }?.let { deferredInit ->
            runBlocking {
                deferredInit.await()
            }
        }
    }
}
