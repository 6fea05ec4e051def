/*
 * Reacts to a landing request by building the data for an offer to trim subscription time, then
 * starts the unsubscribe flow on the presenter. Data parsed from a successful, non-empty landing
 * comes first. Otherwise the data is built from the presenter's stored screen state, provided that
 * state has a positive trim time. The collector receives no screen states.
 */
package ru.valvonex.client.screensimpl.screensubscription

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData
import ru.valvonex.models.screen.state.ScreenState

internal class DisableAutoRenewalFlatMap(private val presenter: SubscriptionScreenPresenter) :
    suspend (FlowCollector<ScreenState>, RequestResult<Landing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ScreenState>, landingResult: RequestResult<Landing>) {
        // Any result that is not a SuccessResult casts to null, which skips landing parsing.
        val landing = landingResult as? SuccessResult<Landing?>
        var trimSubscriptionTimeInitData: UnsubscribeTrimSubscriptionTimeInitData? = null
        if (landing != null && landing.mT!= null && !landing.mT!!.isEmpty()) {
            trimSubscriptionTimeInitData = BillingUtils.parseLandingForTrimSubscriptionTime(landing.mT!!.mainBlock)
            // Parsing may yield null, in which case the screen state fallback below gets its turn.
            if (trimSubscriptionTimeInitData != null) {
                trimSubscriptionTimeInitData.subscriptionId = presenter.screenSubscriptionId
                trimSubscriptionTimeInitData.parentPageUiTitle = SubscriptionRocketInteractor.PAGE_UI_ID
            }
        }
        // without a landing, fall back to the trim time known from the screen state
        if (trimSubscriptionTimeInitData == null && presenter.screenState != null && presenter.screenState!!.trimSubscriptionTime > 0) {
            // A certificate payment method selects TRIM_CERTIFICATE; any other method, including
            // null, selects TRIM_TRIAL.
            trimSubscriptionTimeInitData =
                UnsubscribeTrimSubscriptionTimeInitData(if (PsMethod.CERTIFICATE == presenter.screenState!!.psMethod) UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_CERTIFICATE else UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_TRIAL,
                    presenter.screenSubscriptionId,
                    presenter.rocketInteractor.pageUiTitle,
                    presenter.timeProvider.serverTime, presenter.screenState!!.trimSubscriptionTime,
                    presenter.screenState!!.finishTime)
        }

        // The flow starts in every case, receiving null when neither the landing nor the screen
        // state produced data.
        if (trimSubscriptionTimeInitData != null) {
            presenter.startSvpkUnsubscribeFlow(trimSubscriptionTimeInitData)
        } else {
            presenter.startSvpkUnsubscribeFlow(null)
        }

        // Emitting an empty flow completes without sending any state downstream.
        collector.emitAll(emptyFlow())
    }
}
