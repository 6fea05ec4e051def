/*
 * Builds the broadcast screen model for one broadcast id by joining its info, stream status and
 * product options, then attaching a landing informer. combineLatest emits a new model whenever any
 * of the three sources emits, once all have emitted at least once. Each model then goes through
 * flatMap to the informer request, and every informer result is written into that same model
 * before it is re-emitted.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screens.interactor.InformerInteractor
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.screen.LandingInformerModel

class BroadcastScreenInteractor @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mBroadcastInfoInteractor: BroadcastInfoInteractor,
    private val mBroadcastsRepository: BroadcastsRepository,
    private val mInformerInteractor: InformerInteractor
) : Interactor<BroadcastScreenInteractor.BroadcastModel, Int>{
    data class BroadcastModel(
        val broadcastInfo: BroadcastInfo = BroadcastInfo(),
        val broadcastStatus: BroadcastStreamStatus = BroadcastStreamStatus(),
        var landingInformerModel: LandingInformerModel = LandingInformerModel()
    )

    override fun doBusinessLogic(broadcastId: Int): Observable<BroadcastModel> {
        /**
         * If any of the three sources completes without emitting, combineLatest never emits and no
         * model reaches the informer step.
         */
        return Observable.combineLatest(
            mBroadcastInfoInteractor.doBusinessLogic(BroadcastInfoInteractor.Parameters(broadcastId)),
            mBroadcastsRepository.getBroadcastStatus(broadcastId, false).map { it as BroadcastStreamStatus },
            mBillingRepository.getBroadcastProductOptions(broadcastId, false),
            Function3 { broadcastInfo: BroadcastInfo, broadcastStatus: BroadcastStreamStatus, productOptions: ProductOptions ->
                broadcastInfo.product_options = productOptions
                // Status and stream status are copied onto the shared BroadcastInfo object in
                // place, so code reading only BroadcastInfo sees the latest polled values.
                broadcastInfo.status = broadcastStatus.status
                broadcastInfo.videostream_status = broadcastStatus.videostream_status
                // landingInformerModel keeps its default here and is filled by the flatMap below.
                BroadcastModel(broadcastInfo, broadcastStatus)
            }
        ).flatMap { model ->
            val bi: BroadcastInfo = model.broadcastInfo
            // The subscription id comes from the product options merged in above. Because flatMap
            // merges, a new combined model opens another informer stream without cancelling
            // earlier ones.
            mInformerInteractor.doBusinessLogic(
                InformerInteractor.Parameters(
                    "broadcast", bi.id,
                    bi.product_options.subscriptionId, bi.isPurchased
                )
            )
                .doOnNext { landingInformerModel -> model.landingInformerModel = landingInformerModel }
                .map<BroadcastModel>{ model }
        }
    }


}
