/*
 * Polls one broadcast's stream status at a fixed interval and emits a screen update only when the
 * status differs from the last one seen. That last status is shared state in
 * mPreviousBroadcastStatus. It is seeded from the caller's parameters when doBusinessLogic is
 * called and replaced after every emitted update. Each change fetches a fresh landing informer. A
 * change from APPROVED to RUNNING also refetches product options.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.interactor.broadcasts.GetBroadcastStatusInteractor
import ru.valvonex.client.screens.interactor.InformerInteractor
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.screen.LandingInformerModel

class BroadcastUpdatingInteractor @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mBroadcastStatusInteractor: GetBroadcastStatusInteractor,
    private val mInformerInteractor: InformerInteractor
) : Interactor<BroadcastUpdatingInteractor.BroadcastScreenUpdatedModel, BroadcastUpdatingInteractor.Parameters> {

    /**
     * This field is read only inside the stream returned by doBusinessLogic, after it has been
     * assigned, so the lateinit access never happens uninitialised.
     */
    private lateinit var mPreviousBroadcastStatus: BroadcastStreamStatus

    /**
     * ignoreErrors is passed unchanged to the status poller.
     */
    data class Parameters(val broadcastInfo: BroadcastInfo,
                          val broadcastStreamStatus: BroadcastStreamStatus,
                          val ignoreErrors: Boolean)

    /**
     * productOptions keeps its empty default unless the APPROVED-to-RUNNING branch refetches it.
     */
    data class BroadcastScreenUpdatedModel(
        val broadcastStreamStatus: BroadcastStreamStatus,
        val landingInformerModel: LandingInformerModel,
        val productOptions: ProductOptions = ProductOptions()
    )

    override fun doBusinessLogic(parameters: Parameters): Observable<BroadcastScreenUpdatedModel> {
        /**
         * The field is assigned at call time, not at subscription time. The first poll is
         * therefore compared against the status the caller already holds.
         */
        mPreviousBroadcastStatus = parameters.broadcastStreamStatus

        // The caller already shows the current status, so the first poll waits one full
        // interval, and polls then repeat at that interval.
        val params = GetBroadcastStatusInteractor.Params(
            broadcastId = parameters.broadcastInfo.id,
            periodSec = BROADCAST_STATUS_POLLING_INTERVAL_SECONDS,
            initialDelay = BROADCAST_STATUS_POLLING_INTERVAL_SECONDS,
            ignoreErrors = parameters.ignoreErrors
        )
        /**
         * Polls equal to the previous status are dropped by equals. For example, the sequence
         * APPROVED, APPROVED, RUNNING yields one update, on RUNNING. The doOnNext at the end then
         * stores RUNNING as the new baseline.
         */
        return mBroadcastStatusInteractor.doBusinessLogic(params)
            .map { it as BroadcastStreamStatus }
            .filter { status -> status != mPreviousBroadcastStatus }
            .flatMap { status ->
                if (mPreviousBroadcastStatus.status == BroadcastStatus.APPROVED
                    && (status.status == BroadcastStatus.RUNNING)
                ) {
                    // This emits only after both the informer and the product options have
                    // emitted, and again whenever either one emits later.
                    Observable.combineLatest(
                        mInformerInteractor.doBusinessLogic(InformerInteractor.Parameters(
                            "broadcast", parameters.broadcastInfo.id, parameters.broadcastInfo.product_options.subscriptionId, parameters.broadcastInfo.isPurchased
                        )),
                        mBillingRepository.getBroadcastProductOptions(parameters.broadcastInfo.id, false),
                        BiFunction { landingInformer: LandingInformerModel, productOptions: ProductOptions -> BroadcastScreenUpdatedModel(status, landingInformer, productOptions)}
                    )
                } else {
                    // For every other change, the informer uses the subscription id from the
                    // caller's original BroadcastInfo.
                    mInformerInteractor.doBusinessLogic(InformerInteractor.Parameters(
                        "broadcast", parameters.broadcastInfo.id, parameters.broadcastInfo.product_options.subscriptionId, parameters.broadcastInfo.isPurchased
                    )).map { inf -> BroadcastScreenUpdatedModel(status, inf) }
                }
            }
            .doOnNext { model -> mPreviousBroadcastStatus = model.broadcastStreamStatus }
    }

    companion object {
        /**
         * This value is both the period and the initial delay, so polls happen at 60 s, 120 s, 180
         * s and so on after subscription.
         */
        private const val BROADCAST_STATUS_POLLING_INTERVAL_SECONDS = 60L
        private const val MAX_BROADCAST_STATUS_POLLING_INTERVAL = 60L
    }
}
