/*
 * Builds the purchase options stream for one content item, one collection or, when neither is
 * given, subscriptions. It first waits for version info from the runner, then picks one
 * BillingRepository request based on what Params holds. Next it requests the user balance using
 * the first component of that version info. It passes the options through unchanged, so a failed
 * balance request fails the whole stream.
 */
package ru.valvonex.client.tv.domain.usecase.billing

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent

/**
 * Инициализация структуры опций покупки для любого типа контента
 */
@StabilityInferred(parameters = 0)
class ProductOptionsUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mBillingRepository: BillingRepository,
) : UseCase<ProductOptions, ProductOptionsUseCase.Params>() {

    /**
     * Holds at most one target in practice: if both are set, iContent wins because it is checked
     * first, and if neither is set, subscription options are loaded.
     */
    class Params constructor(
        val iContent: IContent?,
        val collectionInfo: CollectionInfo?,
    ) {
        constructor(iContent: IContent) : this(iContent, null)
        constructor(collectionInfo: CollectionInfo) : this(null, collectionInfo)
        constructor() : this(null, null)
    }

    /**
     * Throws NullPointerException when params is null, and each version info emission starts a
     * fresh options request.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<ProductOptions> {
        params!!
        return mRunner.fromVersion().flatMap { versionInfo ->
            when {
                params.iContent != null -> params.iContent.run {
                    when {
                        // Branch order matters here. An item whose kind equals 1 always gets
                        // content options, even if its seasonId is not -1 or it is a broadcast,
                        // and a seasonId other than -1 takes precedence over isBroadcast.
                        this.kind == 1 ->
                            mBillingRepository.getContentProductOptions(this.id, false)
                        // Обработка сериалов, сезонов и эпизодов
                        this.seasonId != -1 ->
                            mBillingRepository.getSeasonProductOptions(this.seasonId, false)
                        // Обработка трансляций
                        this.isBroadcast ->
                            mBillingRepository.getBroadcastProductOptions(this.id, false)
                        // Обработка всех остальных типов контента
                        else ->
                            mBillingRepository.getContentProductOptions(this.id, false)
                    }
                }
                params.collectionInfo != null ->
                    mBillingRepository.getCollectionProductOptions(params.collectionInfo.id, false)
                else ->
                    mBillingRepository.getSubscriptionProductOptions(true, true, false)
            }.flatMap { productOptions ->
                mBillingRepository.getUserBalance(versionInfo.first)
                    .map { productOptions }
            }
        }
    }
}
