/*
 * Builds the streams request for the current channel each time version data arrives.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelPlayerStreamRepository
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.version.VersionData

internal class TvChannelScreenPresenterStreamsFunction(
    private val presenter: TvChannelScreenPresenter,
    private val isWithQuality: Boolean,
    private val fromCache: Boolean
) : Function<VersionData, Observable<Any>> {

    /**
     * Requests streams for initData's channelId, with quality 4 when isWithQuality is set and null
     * otherwise. Results are handled on the Android main thread. Each result goes to the streams
     * consumer. An error goes first to the error consumer and still propagates. Once a result
     * arrives, the flatMap keeps the stream open until an error or disposal, and disposal triggers
     * sendFinish and reset.
     */
    override fun apply(versionData: VersionData): Observable<Any> {
        // The interactor maps the request result to its TvStreams and drops a rejected one.
        return presenter.tvChannelPlayerInteractor.doBusinessLogic(
            TvChannelPlayerStreamRepository.Parameters((presenter.initData as TvChannelInitData).channelId, if (isWithQuality) 4 else null)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(TvChannelScreenPresenterStreamsConsumer(presenter, versionData, fromCache))
            .doOnError(TvChannelScreenPresenterConsumer(presenter))
            .flatMap(TvChannelScreenPresenterStreamsFinishFunction(presenter))
    }

}
