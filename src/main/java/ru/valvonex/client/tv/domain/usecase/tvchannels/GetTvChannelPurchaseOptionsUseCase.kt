/*
 * Fetches the purchase options for one channel id from the repository and hands them on typed as
 * ProductOptions.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.billing.ProductOptions

class GetTvChannelPurchaseOptionsUseCase @Inject constructor(private val mRepository: TvChannelsRepository) :
    UseCase<ProductOptions, GetTvChannelPurchaseOptionsUseCase.Params>() {

    class Params(val channelId: Int)

    override fun buildUseCaseObservable(params: Params?): Observable<ProductOptions> {
        params!!
        /**
         * Generic erasure leaves this cast unchecked, so a wrong element type fails only where an
         * item is used, not here.
         */
        @Suppress("UNCHECKED_CAST")
        return mRepository.getTvChannelPurchaseOptions(params.channelId) as Observable<ProductOptions>
    }
}
