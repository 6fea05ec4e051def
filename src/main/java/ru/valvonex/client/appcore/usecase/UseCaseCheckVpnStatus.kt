/*
 * Triggers a VPN status check through VpnController once four AppStatesGraph streams have each
 * emitted at least once: a fragment change, the first app page load, a Connected connection event
 * and a who-am-i check result. After that, combineLatest fires on every new emission from any of
 * them and builds VpnController.Params from the newest who-am-i result only.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent
import ru.valvonex.appcore.events.whoami.WhoAmICheckResult
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.VpnController
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.RxUtils

@Singleton
class UseCaseCheckVpnStatus @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    val vpnController: VpnController
) : BaseUseCase()
{
    init
    {
        // Adding the subscription to this disposable ties its lifetime to the AliveRunner. Errors
        // go to RxUtils.assertOnError, and completion does nothing.
        aliveRunner
            ._aliveDisposable
            .add(
                Observable
                    .combineLatest(
                        appStatesGraph
                            .eventsOfType(1, FragmentsChangeEvent::class.java)
                            .doOnNext(BaseUseCase.l("fragment changed")),
                        appStatesGraph
                            .eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                            .doOnNext(BaseUseCase.l("main page loaded")),
                        appStatesGraph
                            .eventsOfType(AppStatesGraph.Type.CONNECTION, Connected::class.java)
                            .doOnNext(BaseUseCase.l("connection")),
                        appStatesGraph
                            .eventsOfTypeWithData(AppStatesGraph.Type.WHO_AM_I_CHECK_RESULT, WhoAmICheckResult::class.java)
                            .doOnNext(BaseUseCase.l("who am i")),
                        { _, _, _, whoAmICheck -> VpnController.Params(whoAmICheck.whoAmIOrNull) }
                    )
                    .doOnNext(BaseUseCase.l("use case!"))
                    .subscribe(
                        vpnController::checkVpnStatus,
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION
                    )
            )
    }
}
