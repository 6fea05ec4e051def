/*
 * Starts four subscriptions to app state events when constructed and turns them into calls of the
 * abstract hooks. Each chain is added to the alive runner's disposable, switches to the Android
 * main thread before its callback, and sends errors to RxUtils.assertOnError.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.functions.Functions
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.connection.Disconnected
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent
import ru.valvonex.appcore.events.version.StoredVersionInfoAbsent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RxUtils

/**
 * Базовый юсэкейс, который при отсутствии инета показывает окно, предупреждающее об этом:
 * x до инфо о версии
 * x при отсутствии данных для показа
 * x при недоступности действия
 *
 * После переподключения к интернету (и возврата в приложение) вызывается [onReconnected].
 */
abstract class BaseUseCaseNoConnectionShowHide(
    aliveRunner: AliveRunner,
    @JvmField val appStatesGraph: AppStatesGraph,
    @JvmField val navigator: Navigator
) : BaseUseCase() {

    /**
     * Called on the main thread by three of the four chains, once per triggering event, so it may
     * run several times in a row.
     */
    abstract fun showNoConnection()
    /**
     * Called on the main thread at most once for each switch into Disconnected, after the
     * reconnect and resume conditions are met.
     */
    abstract fun onReconnected()

    /**
     * No subscription is disposed here; all four run until aliveRunner's disposable is cleared.
     */
    init {
        // zip pairs the n-th Disconnected with the n-th StoredVersionInfoAbsent, so one of each is
        // needed per call: two disconnects and one absence give one call. The first
        // StartedVersionInfoEvent ends the chain and, on the main thread, also closes the
        // no-connection screen.
        aliveRunner.mAliveDisposable.add(
            //если уже на старте нет интернета
            Observable.zip(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Disconnected::class.java),
                appStatesGraph.eventsOfType(AppStatesGraph.Type.STORED_VERSION_INFO, StoredVersionInfoAbsent::class.java),
                BiFunction { _, _ -> RxUtils.IGNORED }
            ).takeUntil(appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { navigator.closeNoConnection() }
                    .doOnNext(BaseUseCase.l("have version!, hide screen")))
                    .doOnNext(BaseUseCase.l("use case!"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe({ showNoConnection () },
                                RxUtils.assertOnError(),
                                Functions.EMPTY_ACTION))

        //если нет данных для показа
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.NO_DATA_TO_SHOW, NoDataToShowEvent::class.java)
                    .doOnNext(BaseUseCase.l("no data"))
                    .flatMap<Any> {
                        // With data true, the next CONNECTION event decides; with false the value
                        // passes straight on, so showNoConnection runs in that case as well.
                        if (it) {
                            // take(1) checks only one connection event; if it is not Disconnected
                            // the inner stream completes empty and nothing is shown for this
                            // event.
                            appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
                                .take(1)
                                .filter { it is Disconnected }
                                .doOnNext(BaseUseCase.l("disconnect"))
                        } else {
                            Observable.just(it)
                        }
                    }
                    .doOnNext(BaseUseCase.l("use case!"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe({ showNoConnection() },
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION))

        //если перешли в состояние disconnect
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION)
                    .map { it.javaClass }
                    .distinctUntilChanged()
                    .filter { it == Disconnected::class.java }
                    .doOnNext(BaseUseCase.l("disconnected"))
                    .flatMap {
                        // combineLatest waits for both a Connected and a resume event in either
                        // order, then take(1) emits once and ends. Reconnecting while in the
                        // background therefore calls onReconnected only at the next resume.
                        Observable.combineLatest(
                            appStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected::class.java),
                            appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventResume::class.java),
                            BiFunction<Connected, LifecycleEventResume, Any> { _, _ -> RxUtils.IGNORED })
                            .take(1)
                            .doOnNext(BaseUseCase.l("use case"))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe({ onReconnected() },
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION))

        //если действие недоступно
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.ACTION_NOT_AVAILABLE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe({ showNoConnection() },
                            RxUtils.assertOnError(),
                            Functions.EMPTY_ACTION))
    }
}
