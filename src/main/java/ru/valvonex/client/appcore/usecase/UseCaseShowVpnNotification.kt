/*
 * Shows the VPN notification once five app-state streams have each emitted at least once: fragment
 * change, first app page loaded, connection established, the who-am-i check result and the
 * TurkDizi state change. After that, combineLatest re-emits whenever any of the five fires again,
 * so a later fragment change or reconnection requests the notification again. Each emission builds
 * Params from the latest TurkDizi enabled flag and the latest who-am-i value, while the other
 * three streams only control timing.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeData
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.mapi.RxUtils

@Singleton
class UseCaseShowVpnNotification @Inject constructor(
    mAliveRunner: AliveRunner,
    mAppStatesGraph: AppStatesGraph,
    private val mVpnNotificationController: VpnNotificationController,
) : BaseUseCase() {
    init {
        // If event5 carries data of another type, the cast throws. The error then ends the
        // combined stream and is passed to assertOnError, and no further notifications are
        // requested.
        mAliveRunner.mAliveDisposable.add(
            Observable.combineLatest(
                mAppStatesGraph.eventsOfType(1, FragmentsChangeEvent::class.java)
                    .doOnNext(BaseUseCase.l("fragment changed")),
                mAppStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                    .doOnNext(BaseUseCase.l("main page loaded")),
                mAppStatesGraph.eventsOfType(AppStatesGraph.Type.CONNECTION, Connected::class.java)
                    .doOnNext(BaseUseCase.l("connection")),
                mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult::class.java)
                    .doOnNext(BaseUseCase.l("who am i")),
                mAppStatesGraph.eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java)
                    .doOnNext(BaseUseCase.l("check is turkdizi")),
            ) { event1, event2, event3, event4, event5 ->
                VpnNotificationController.Params(
                    (event5.data() as TurkDiziStateChangeData).isEnabled,
                    event4?.mWhoAmI,
                )
            }
                .doOnNext(BaseUseCase.l("use case!"))
                .subscribe({ params -> mVpnNotificationController.showVpnNotification(params) }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }
}
