/*
 * Requests program casts for the given channel ids and time window straight from the repository,
 * adding no filtering or mapping of its own.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.tv.TvChannelCast

class GetTvChannelCastUseCase @Inject constructor(private val mRepository: TvChannelsRepository):
    UseCase<Array<TvChannelCast>, GetTvChannelCastUseCase.Params>() {

    /**
     * The nullable ids and time strings are forwarded as they are, null included.
     */
    class Params(val channelsId: IntArray?, val fromTime: String?, val toTime: String?, val back: Int, val forward: Int)

    override fun buildUseCaseObservable(params: Params?): Observable<Array<TvChannelCast>> {
        params!!
        return mRepository.getTvChannelCasts(params.channelsId, params.fromTime, params.toTime, params.back, params.forward)
    }
}
