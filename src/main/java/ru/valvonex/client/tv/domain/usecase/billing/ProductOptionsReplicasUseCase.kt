/*
 * Loads the product options of one content item and, when that item is a Content with replicas,
 * the options of those replicas too, returning both in a Result. The device version from the
 * runner is used only by the replicas request.
 */
package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.utils.ArrayUtils

class ProductOptionsReplicasUseCase @Inject constructor(@JvmField val mBillingRepository: BillingRepository,
                                                        @JvmField val mRunner: VersionInfoProvider.Runner) : UseCase<ProductOptionsReplicasUseCase.Result, ProductOptionsReplicasUseCase.Params?>() {
    override fun buildUseCaseObservable(params: Params?): Observable<Result> {
        return mRunner.fromVersion().flatMap { deviceVersion ->
            val content = params!!.content
            // The replicas are read through a safe cast to Content, and this check chooses between
            // two requests and one.
            if (!ArrayUtils.isEmpty((content as? Content)?.replicas)) {
                // zip waits for one value from each request and pairs them; if either request
                // fails, the whole result fails.
                return@flatMap Observable.zip(
                    mBillingRepository.getContentProductOptions(content.id, false),
                    mBillingRepository.getContentProductOptionsMulti((content as? Content)?.replicas, deviceVersion.first, false),
                    { productOptions: ProductOptions, replicasProductOptions: Array<ProductOptions>? -> Result(productOptions, replicasProductOptions) }
                )
            } else {
                // Without replicas, the Result carries null for the replica options.
                return@flatMap mBillingRepository.getContentProductOptions(content.id, false)
                        .map { productOptions -> Result(productOptions, null) }
            }
        }
    }

    /**
     * replicasProductOptions is null when no replica request was made.
     */
    class Result(@JvmField val productOptions: ProductOptions, @JvmField val replicasProductOptions: Array<ProductOptions>?)
    class Params(@JvmField val content: IContent) {
        companion object
    }
}
