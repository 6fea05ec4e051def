/*
 * Holds one of several deferred jobs in a single `Runnable`. The constructor fixes `classId` and
 * fills `target`, `number`, `source` and `extra`, and `run` casts them back. Id 0 forwards a
 * permission result to a lifecycle listener, and id 1 runs one upload step of a transport
 * `Uploader`. The third constructor takes the id from its caller: id 2 subscribes a screen's state
 * stream with retry, and any other id subscribes a presenter's event stream with retry and error
 * reporting.
 */
package ru.valvonex

import android.net.ConnectivityManager

import coil3.ImageLoaderBuilderLambda5

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryPredicate

import java.util.Objects

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.ScreenReplayLambda2
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.debug.RuntimeExplorerLambda4
import ru.valvonex.mapi.RxUtils
import ru.valvonex.player.model.EpisodesHolderImplLambda5
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener

/** Runnable shared by several call sites; [classId] selects the action. */
class DeferredTask : Runnable {
    private val classId: Int
    private val target: Any?
    private val number: Int
    private val source: Any?
    private val extra: Any?

    override fun run() {
        when (classId) {
            0 -> (target as ActivityLifecycleListener).onRequestPermissionsResult(number, source as Array<out String>?, extra as IntArray?)
            1 -> {
                val uploader = target as Uploader
                val guard = uploader.guard
                val transportContext = source as TransportContext
                val eventCount = number
                val callback = extra as Runnable
                // A `SynchronizationException` from either critical section reschedules the work
                // with the count plus one (for example, 3 becomes 4). Other exceptions are not
                // caught here. The `finally` block runs the callback in every case: success,
                // reschedule or exception.
                try {
                    val eventStore = uploader.eventStore
                    Objects.requireNonNull(eventStore)
                    guard.runCriticalSection(ImageLoaderBuilderLambda5(eventStore, 7))
                    // A null `activeNetworkInfo` means there is no active network, and it is
                    // handled like a disconnected one: the second critical section runs instead of
                    // `logAndUpdateState`.
                    val activeNetworkInfo = (uploader.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.logAndUpdateState(transportContext, eventCount)
                    } else {
                        guard.runCriticalSection(EpisodesHolderImplLambda5(uploader, transportContext, eventCount, 2))
                    }
                } catch (e: SynchronizationException) {
                    uploader.workScheduler.schedule(transportContext, eventCount + 1)
                } finally {
                    callback.run()
                }
            }
            2 -> {
                val screen = target as BaseScreen
                val observable = source as Observable<Any?>
                val session = extra as RxUtils.MultiSubject.MultiObservableSession
                val screenReplay = screen.mScreenReplay
                // Each item goes to the screen replay only when the `sReplay` develop option is
                // on. Otherwise the empty consumer is used.
                val replayed = observable.doOnNext(if (GeneralConstants.DevelopOptions.sReplay) ScreenReplayLambda2(screenReplay, 0) else RxUtils.EMPTY_CONSUMER)
                val retryPredicate = RuntimeExplorerLambda4(11, screen.javaClass, session.getTypeByIndex(number), screen.mScreenStates)
                // With a retry count of `Long.MAX_VALUE`, only the predicate decides when to stop
                // retrying. An error the predicate rejects reaches the empty error consumer and is
                // dropped. Disposing `mStatesDisposable` ends the subscription.
                val retried = Observable.wrap(ObservableRetryPredicate<Any?>(replayed, java.lang.Long.MAX_VALUE, retryPredicate))
                screen.mStatesDisposable.add(retried.subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.EMPTY_CONSUMER, Functions.EMPTY_ACTION))
            }
            else -> {
                val presenter = target as BaseScreenPresenter
                val multiObservableSession = extra as RxUtils.MultiSubject.MultiObservableSession
                val retryPredicate = EpisodesHolderImplLambda5(presenter, multiObservableSession, number, 6)
                // Same retry scheme as case 2, but errors the predicate rejects go to
                // `handleErrorInner` with an empty string. The subscription is tied to
                // `mEventsDisposable`.
                presenter.mEventsDisposable.add(ObservableRetryPredicate<Any?>(source as Observable<Any?>, java.lang.Long.MAX_VALUE, retryPredicate).subscribe(RxUtils.EMPTY_CONSUMER, { throwable -> presenter.handleErrorInner("", throwable) }, Functions.EMPTY_ACTION))
            }
        }
    }

    constructor(listener: ActivityLifecycleListener, requestCode: Int, permissions: Array<out String>?, results: IntArray?) {
        classId = 0
        target = listener
        number = requestCode
        source = permissions
        extra = results
    }

    constructor(uploader: Uploader, context: TransportContext, eventCount: Int, callback: Runnable?) {
        classId = 1
        target = uploader
        source = context
        number = eventCount
        extra = callback
    }

    /**
     * The observable is stored in `source`, the session in `extra` and the index in `number`.
     * `run` reads them back in that layout for id 2 and for the fallback case.
     */
    constructor(target: Any, observable: Observable<*>, session: RxUtils.MultiSubject.MultiObservableSession, index: Int, classId: Int) {
        this.classId = classId
        this.target = target
        this.source = observable
        this.extra = session
        this.number = index
    }
}
