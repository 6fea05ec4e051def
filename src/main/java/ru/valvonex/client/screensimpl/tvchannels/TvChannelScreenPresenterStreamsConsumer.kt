/*
 * Handles a successful streams load. It records the current cast's EPG id in the presenter and
 * statistics when one is known, counts the descriptor request, and then hands the streams and the
 * version parameters to the presenter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.models.version.VersionData

internal class TvChannelScreenPresenterStreamsConsumer(
    private val presenter: TvChannelScreenPresenter,
    private val versionData: VersionData,
    private val fromCache: Boolean
) : Consumer<TvStreams> {

    override fun accept(tvStreams: TvStreams) {

        //управление статистикой в зависимости от загруженных данных
        if (presenter.tvCastMeter != null && presenter.tvCastMeter!!.currentCast != null) {
            val epgId = presenter.tvCastMeter!!.currentCast!!.id
            presenter.epgId = epgId
            presenter.channelsStatistics.setEpgChanged(epgId)
            presenter.actualizeStatisticsPayload()
        }

        // Counted before onStreamsLoaded runs, and for cached results as well.
        presenter.descriptorRequestedTimes++
        presenter.onStreamsLoaded(tvStreams, versionData.versionInfo.parameters, fromCache, true)
    }

}
