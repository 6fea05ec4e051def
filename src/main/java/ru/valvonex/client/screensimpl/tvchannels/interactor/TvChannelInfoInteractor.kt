package ru.valvonex.client.screensimpl.tvchannels.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository
import ru.valvonex.mapi.RxUtilsLambda0
import ru.valvonex.models.tv.TvChannel

class TvChannelInfoInteractor @Inject constructor(
        val mTvChannelInfoRepository: TvChannelInfoRepository
) : Interactor<TvChannel, Int> {
    /**
     * channelId goes to the repository unchanged, and the result passes through the
     * RxUtilsLambda0(0) transformer.
     */
    override fun doBusinessLogic(channelId: Int) = mTvChannelInfoRepository.request(channelId).compose(RxUtilsLambda0(0))
}
