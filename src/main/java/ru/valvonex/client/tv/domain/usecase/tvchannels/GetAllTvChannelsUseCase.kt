/*
 * Fetches a range of channels for one category and UHD flag from the repository, forwarding only
 * non-empty arrays.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.tv.TvChannel

class GetAllTvChannelsUseCase @Inject constructor(private val mRepository: TvChannelsRepository):
    UseCase<Array<TvChannel>, GetAllTvChannelsUseCase.Params>() {

    class Params(val categoryId: Int, val from: Int, val to: Int, val isUhd: Boolean)

    override fun buildUseCaseObservable(params: Params?): Observable<Array<TvChannel>> {
        /**
         * Throws NullPointerException on null params and smart-casts params to non-null for the
         * lines below.
         */
        params!!
        return mRepository
            .getTvChannels(params.categoryId, params.from, params.to, params.isUhd)
            .filter {
                // Empty arrays are dropped, so an empty range emits nothing.
                it.isNotEmpty()
            }
    }
}
