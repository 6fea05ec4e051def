/*
 * Stand-in for the device vendor's common libraries (binder helper, coroutine dispatchers, logger)
 * that its service SDKs in ru.evlatix.services build on; only their BuildConfig classes are in the
 * tree and no registry serves them. Only the members the SDK code calls.
 */
package ru.evlatix.common.binderhelper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import ru.evlatix.common.binderhelper.entities.BinderState

/** Binds to the service with Context.bindService. */
class BinderHelperFactory2Impl : BinderHelperFactory2 {
    override fun <T : IInterface> create(context: Context, intent: Intent, converter: (IBinder?) -> T?): BinderHelper<T> =
        ServiceBinderHelper(context.applicationContext ?: context, intent, converter)
}

private class ServiceBinderHelper<T : IInterface>(
    private val context: Context,
    private val intent: Intent,
    private val converter: (IBinder?) -> T?,
) : BinderHelper<T> {
    private val state = MutableStateFlow(BinderState.DISCONNECTED)
    @Volatile
    private var service: T? = null

    override val binderStateFlow: StateFlow<BinderState> = state.asStateFlow()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = converter(binder)
            state.value = if (service != null) BinderState.CONNECTED else BinderState.DISCONNECTED
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            state.value = BinderState.DISCONNECTED
        }

        override fun onBindingDied(name: ComponentName?) {
            onServiceDisconnected(name)
        }
    }

    override fun connect() {
        if (state.value != BinderState.DISCONNECTED) return
        state.value = BinderState.CONNECTING
        val bound = runCatching { context.bindService(intent, connection, Context.BIND_AUTO_CREATE) }.getOrDefault(false)
        if (!bound) state.value = BinderState.DISCONNECTED
    }

    override fun execute(block: T.() -> Unit) {
        val current = service ?: throw IllegalStateException("service is not connected")
        current.block()
    }

    override fun tryExecute(block: T.() -> Unit) {
        service?.block()
    }

    override suspend fun <R> suspendExecuteWithResult(block: suspend T.() -> R): Result<R> = runCatching {
        state.first { it == BinderState.CONNECTED }
        val current = service ?: throw IllegalStateException("service is not connected")
        current.block()
    }

    override fun <R> executeWithResult(block: T.() -> R): Result<R> = runCatching {
        val current = service ?: throw IllegalStateException("service is not connected")
        current.block()
    }
}
