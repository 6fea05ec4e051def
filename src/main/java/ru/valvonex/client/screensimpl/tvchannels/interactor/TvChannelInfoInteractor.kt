package ru.valvonex.client.screensimpl.tvchannels.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelInfoRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.tv.TvChannel

class TvChannelInfoInteractor @Inject constructor(
        val mTvChannelInfoRepository: TvChannelInfoRepository
) : Interactor<TvChannel, Int> {
    /**
     * channelId goes to the repository unchanged; the successful results' channels pass on
     * (RxUtils.applyRxUtil, the typed form of the RxUtilsLambda0(0) transformer).
     */
    override fun doBusinessLogic(channelId: Int): Observable<TvChannel> =
        mTvChannelInfoRepository.request(channelId).compose(RxUtils.applyRxUtil())
}
