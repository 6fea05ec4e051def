/*
 * Reacts to a change of country code in the app's version info by refreshing paywall state and
 * telling the user. After the first app page loads, each version-info change whose country code
 * differs is paired with a lifecycle resume, and the country is then fetched with connection-aware
 * retries. Each non-empty country result clears the cache, raises PAYWALL_CHANGED, sends the new
 * paywall over the model and view buses and refreshes subscription options. On the UI thread it
 * then shows either a VPN notice or a foreign-country dialog.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.AppStatesGraph.Type.APP_VERSION_INFO_CHANGED
import ru.valvonex.appcore.AppStatesGraph.Type.FIRST_APP_PAGE_LOADED
import ru.valvonex.appcore.AppStatesGraph.Type.LIFECYCLE
import ru.valvonex.appcore.AppStatesGraph.Type.PAYWALL_CHANGED
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume
import ru.valvonex.appcore.events.version.AppVersionInfoChangeEvent
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.logging.L
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.CountryRepository
import ru.valvonex.models.CountryResult
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.ICache
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.utils.StringUtils

/**
 * All wiring happens in init, so the pipeline starts when the injector builds this single
 * instance, and its subscription is held in the AliveRunner's disposable.
 */
@Singleton
class UseCaseActionsOnPaywallChange @Inject constructor(
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    dialogController: DialogsController,
    eventBus: EventBus,
    busProvider: VersionInfoProvider.Sender,
    countryRepository: CountryRepository,
    navigator: Navigator,
    connectionController: ConnectionController,
    auth: Auth,
    resultRetrier: ConnectionAwareResultRetrier,
    cache: ICache,
    vpnNotificationController: VpnNotificationController
): BaseUseCase() {
    init {
        // take(1) means the inner chain below is built once, on the first page load, and is not
        // rebuilt on later loads.
        val observable = appStatesGraph.eventsOfType(FIRST_APP_PAGE_LOADED)
            .take(1)
            .doOnNext(l("main page loaded"))
            .flatMap {
                val changeEventStream = appStatesGraph.eventsOfTypeWithData(APP_VERSION_INFO_CHANGED, AppVersionInfoChangeEvent::class.java)
                    .doOnNext(l("version change"))
                    .filter { !StringUtils.equals(it.NewAppVersionInfo.first!!.country_code, it.OldAppVersionInfo.first!!.country_code) }
                    .doOnNext(l("after filter"))
                val afterResumes = appStatesGraph.eventsOfType(LIFECYCLE, LifecycleEventResume::class.java)
                    .doOnNext(l("resumed!"))
                // zip pairs changes and resumes by their order and buffers whichever arrives
                // first. For example, if two resumes arrive and then one change, that change pairs
                // with the first resume at once, and the second resume waits for the next change.
                Observable.zip(changeEventStream, afterResumes) { data, _ -> data.NewAppVersionInfo }
                    .doOnNext(l("use case!"))
                    .flatMap { whoAmIVersionInfoPair ->
                        val strategy = RetryStrategy.regular()
                        @Suppress("UNCHECKED_CAST")
                        val retryableRequest = countryRepository.country as Observable<RequestResult<CountryResult>>
                        // Empty results are dropped, so a lookup that never succeeds produces no
                        // paywall update for that change. A non-empty result is paired with the
                        // new WhoAmI and VersionInfo.
                        resultRetrier.tryOrRetryAwaitConnection(strategy, retryableRequest)
                            .filter { it.notEmpty() }
                            .map { requestResult ->
                                Pair(whoAmIVersionInfoPair, requestResult.get())
                            }
                    }
                    .doOnNext(l("country result"))
            }

        aliveRunner.mAliveDisposable.add(observable.zipWith(observable) { data, _ -> data }
            .subscribe({
                val (first, second) = it
                val whoAmIVersionInfo = first as androidx.core.util.Pair<WhoAmI, VersionInfo>
                val countryResult = second as CountryResult
                val whoAmI = whoAmIVersionInfo.first as WhoAmI
                val versionInfo = whoAmIVersionInfo.second as VersionInfo
                val oldCountryCode = whoAmI.country_code
                // The cache is cleared before PAYWALL_CHANGED and the paywall messages go out, so
                // listeners reacting to them do not read cached entries from before the change.
                cache.clearCache()
                appStatesGraph.notifyEvent(PAYWALL_CHANGED)
                busProvider.sendModelMessage(1307, versionInfo.paywall)
                eventBus.sendViewMessage(1307, 0, 0, versionInfo.paywall)
                auth.updateSubscriptionOptions()
                aliveRunner.runOnUiWhileAlive {
                    showChangeCountryDialogIfRequired(dialogController = dialogController,
                        vpnNotificationController = vpnNotificationController,
                        navigator = navigator,
                        whoAmI = whoAmI,
                        newCountryResult = countryResult,
                        oldCountryCode = oldCountryCode)
                }
            }, {
                // An error terminates the stream, so no later country change is handled. If a
                // network is present, the error is shown as a failure; otherwise only
                // NoDataToShowEvent is raised.
                if (connectionController.checkIsNetworkConnected()) {
                    navigator.showSomethingWentWrong(it)
                } else {
                    appStatesGraph.notifyEvent(NoDataToShowEvent())
                }
            }, Functions.EMPTY_ACTION))
    }

    /**
     * With a VPN on, the country change comes from it, so the VPN stripe is updated instead. Else,
     * outside the player, the user is told the name of the country the service now sees.
     */
    private fun showChangeCountryDialogIfRequired(
        dialogController: DialogsController,
        vpnNotificationController: VpnNotificationController,
        navigator: Navigator,
        whoAmI: WhoAmI,
        newCountryResult: CountryResult,
        oldCountryCode: String?,
    ) {
        // The VPN check takes priority: while it holds, no foreign-country dialog is shown, even
        // when a country name is present.
        if (vpnNotificationController.isVpnActivated(whoAmI)) {
            vpnNotificationController.showVpnNotification(VpnNotificationController.Params(whoAmI = whoAmI))
        } else if (!navigator.isInPlayer() && !StringUtils.isEmpty(newCountryResult.country_name)) {
            L.l4("country changed from ", oldCountryCode, " to ", newCountryResult.country_name)
            dialogController.showForeignCountry(newCountryResult.country_name)
        }
    }

    companion object
}
