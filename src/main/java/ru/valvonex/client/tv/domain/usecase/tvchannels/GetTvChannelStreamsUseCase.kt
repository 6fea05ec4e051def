/*
 * Fetches the stream set for one channel from the repository, passing the optional stream priority
 * through unchanged, null included.
 */
package ru.valvonex.client.tv.domain.usecase.tvchannels

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.TvChannelsRepository
import ru.valvonex.models.tv.TvStreams

class GetTvChannelStreamsUseCase @Inject constructor(private val mTvChannelsRepository: TvChannelsRepository) :
    UseCase<TvStreams, GetTvChannelStreamsUseCase.Params>() {

    class Params(val channelId: Int, val streamPriority: Int?)

    override fun buildUseCaseObservable(params: Params?): Observable<TvStreams> {
        /**
         * Throws NullPointerException on null params; afterwards params is smart-cast to non-null.
         */
        params!!
        return mTvChannelsRepository.getTvStreams(params.channelId, params.streamPriority)
    }
}
