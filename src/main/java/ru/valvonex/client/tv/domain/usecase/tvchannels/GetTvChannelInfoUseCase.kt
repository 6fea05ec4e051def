/*
 * Fetches a TV channel for channelId and hru from the repository, dropping repeated emissions of
 * the same channel.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.tv.TvChannel

class GetTvChannelInfoUseCase @Inject constructor(private val mTvChannelsRepository: TvChannelsRepository) :
    UseCase<TvChannel, GetTvChannelInfoUseCase.Params>() {

    class Params(val channelId: Int, val hru: String?)

    override fun buildUseCaseObservable(params: Params?): Observable<TvChannel> {
        params!!
        /**
         * The distinct check keys on id over the whole subscription, not just adjacent items, so a
         * second emission with id 5 is dropped even if id 7 came between.
         */
        return mTvChannelsRepository
            .getTvChannel(params.channelId, params.hru)
            .distinct { it.id }
    }
}
