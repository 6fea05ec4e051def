/*
 * Ties Rx subscriptions and coroutine scopes to an activity lifecycle, so that work stops when the
 * activity is destroyed. Construction registers a listener with the provider. Its onDestroy
 * unregisters the listener, disposes the shared CompositeDisposable and cancels the shared
 * SupervisorJob. The subscriptions and scopes made here hang off those two objects, so they end
 * together. runOnUiWhileAlive reads the lifecycle state on the UI thread, then runs the action,
 * defers it until resume, or logs an error.
 */
package ru.valvonex.entity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

class AliveRunner(val lifecycleProvider: ActivityCallbacksProvider) {

    /**
     * Holds the subscriptions made by this runner and is disposed in onDestroy. After that,
     * CompositeDisposable disposes anything added to it at once.
     */
    val _aliveDisposable: CompositeDisposable = CompositeDisposable()

    /** The disposables that live as long as this runner (the same set as _aliveDisposable). */
    val aliveDisposable: CompositeDisposable
        get() = _aliveDisposable
    /**
     * Parent of every scope built below. Being a SupervisorJob, it does not cancel sibling
     * coroutines when one child fails, while cancel in onDestroy ends all of them.
     */
    val aliveSupervisorJob = SupervisorJob()

    private val lifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onDestroy() {
            lifecycleProvider.unregister(this)
            _aliveDisposable.dispose()
            aliveSupervisorJob.cancel()
        }
    }

    init {
        // Cleanup only happens if onDestroy is delivered after this registration.
        lifecycleProvider.register(lifecycleListener)
    }

    fun doOnIoWhileAlive(tag: String, observable: Observable<*>, errorHandler: ErrorHandler?) {
        val ioSerializedObservable = observable
            .subscribeOn(RxUtils.IO_SCHEDULER)
            .compose(RxUtils.betterErrorStackTrace())
        // Items are not forwarded anywhere, since onNext only logs the call stack under the tag.
        // The observable is run for its side effects.
        _aliveDisposable.add(ioSerializedObservable.subscribe(
            Consumer {
                Tracer.logCallStack(tag)
            },
            Consumer { e ->
                L.d(tag, e)
                // The error is always logged. A null handler means it is only logged.
                errorHandler?.onError(e)
            },
            Functions.EMPTY_ACTION
        ))
    }

    /** Hands each item of the observable to onNext until the activity is destroyed. */
    fun <T : Any> observeWhileAlive(observable: Observable<T>, onNext: (T) -> Unit) {
        _aliveDisposable.add(observable.subscribe({ onNext(it) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
    }

    fun newAliveIOCoroutineScope(): CoroutineScope {
        // Each call makes a new scope that uses aliveSupervisorJob as its own job. Cancelling any
        // one of these scopes cancels the shared job and with it every other alive scope.
        return CoroutineScope(Dispatchers.IO + aliveSupervisorJob)
    }

    fun newAliveMainCoroutineScope(): CoroutineScope {
        return CoroutineScope(CoroutineUtils.Dispatchers.MAIN_THREAD_DISPATCHER + aliveSupervisorJob)
    }

    fun newAliveWorkerCoroutineScope(): CoroutineScope {
        return CoroutineScope(CoroutineUtils.Dispatchers.UNBOUND_WORKER_DISPATCHER + aliveSupervisorJob)
    }

    fun newImmediateMainThreadCoroutineScope(): CoroutineScope {
        return CoroutineScope(CoroutineUtils.Dispatchers.mainImmediate + aliveSupervisorJob)
    }

    fun newSingleThreadCoroutineScope(): CoroutineScope {
        return CoroutineScope(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER + aliveSupervisorJob)
    }

    /**
     * Runs the action on the ui thread right away when the lifecycle is at least STARTED,
     * otherwise waits for it to be resumed. Nothing is run after the lifecycle is destroyed.
     */
    fun runOnUiWhileAlive(runnable: Runnable) {
        // The state is read on the UI thread, so the check and the action run on the same thread.
        ThreadUtils.runOnUiThread {
            val currentState = lifecycleProvider.currentState
            if (currentState == ActivityCallbacksProvider.State.DESTROYED) {
                if (!Tracer.sIsDisabled) {
                    ThreadUtils.runOnSingleSlowWorker({
                        Tracer.error("Failed to schedule action after destroyed")
                    })
                }
            } else if (currentState.isAtLeast(ActivityCallbacksProvider.State.STARTED)) {
                runnable.run()
            } else if (lifecycleProvider.currentState.isAtLeast(ActivityCallbacksProvider.State.INITIALIZED)) {
                _aliveDisposable.add(
                    lifecycleProvider._resumedScope.whenEnteredRx().toObservable()
                        .doOnNext {
                            Tracer.logCallStack("I'm alive again!")
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { runnable.run() },
                            RxUtils.assertOnError(),
                            Functions.EMPTY_ACTION
                        )
                )
            } else {
                // Any remaining state is reported the same way as DESTROYED.
                if (!Tracer.sIsDisabled) {
                    ThreadUtils.runOnSingleSlowWorker({
                        Tracer.error("Failed to schedule action after destroyed")
                    })
                }
            }
        }
    }

    /**
     * Optional error callback for doOnIoWhileAlive. As a fun interface it can be given as a
     * lambda.
     */
    fun interface ErrorHandler {
        fun onError(error: Throwable)
    }
}
