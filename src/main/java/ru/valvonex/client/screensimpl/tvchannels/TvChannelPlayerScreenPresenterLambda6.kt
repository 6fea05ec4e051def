/*
 * Takes version data and returns an RxJava stream for the current channel. It builds the stream
 * request parameters from the presenter's init data and sends them through the interactor's
 * repository. The result then passes through a map, a filter, a switch to the Android main thread,
 * a side-effect step that gets the version data and both flags, error handling and a final
 * flatMap.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository
import ru.valvonex.download.VideoLayerGetLambda0
import ru.valvonex.mapi.requester.RequesterAuthVerimatrixLambda1
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.version.VersionData

// Requests the channel stream once the version data is known
class TvChannelPlayerScreenPresenterLambda6(val presenter: TvChannelPlayerScreenPresenter,
                                            val isTestModeEnabled: Boolean,
                                            val isAutoQualitySelected: Boolean)
    : Function<Any, Any?> {
    /**
     * The argument is typed Any but cast to VersionData while the chain is built, so a value of
     * another type throws ClassCastException here before anything is subscribed.
     */
    override fun apply(versionData: Any): Any {
        val mTvChannelPlayerInteractor = presenter.mTvChannelPlayerInteractor
        // The !! throws NullPointerException when the presenter's init data is null. The second
        // argument is 4 only when test mode is on, otherwise null.
        val streamRepoParams = TvChannelPlayerStreamRepository.Parameters(
                (presenter.mInitData as TvChannelInitData?)!!.channelId,
                if (isTestModeEnabled) 4 else null)

        // observeOn sits before doOnNext, so that step, doOnError and flatMap run on the main
        // thread, while map and filter run wherever request emits.
        return mTvChannelPlayerInteractor.mRepository.request(streamRepoParams)
                .map(RequesterAuthVerimatrixLambda1(1))
                .filter(VideoLayerGetLambda0(10))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TvChannelPlayerScreenPresenterLambda41(
                        presenter, versionData as VersionData, isAutoQualitySelected, isTestModeEnabled
                ))
                .doOnError(TvChannelPlayerScreenPresenterLambda2(presenter, 25))
                .flatMap(TvChannelPlayerScreenPresenterLambda1(presenter, 2))
    }
}
