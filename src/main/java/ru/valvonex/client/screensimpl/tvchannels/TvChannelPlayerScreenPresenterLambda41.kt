/*
 * Handles newly loaded TV streams. When the cast meter has a current cast, its id becomes the
 * presenter's epg id and is pushed to statistics. The descriptor request count is then
 * incremented, and the streams go to onStreamsLoaded.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.models.tv.TvStreams
import ru.valvonex.models.version.VersionData

class TvChannelPlayerScreenPresenterLambda41(private val presenter: TvChannelPlayerScreenPresenter, private val data: VersionData, private val productChanged: Boolean, unusedFlag: Boolean) : Consumer<TvStreams?> {
    override fun accept(tvStreams: TvStreams?) {
        val tvCastMeter = presenter.mTvCastMeter
        if ((tvCastMeter != null) && (tvCastMeter.getCurrentCast() != null)) {
            presenter.mEpgId = tvCastMeter.getCurrentCast()!!.id
            presenter.mChannelsStatistics.setEpgChanged(presenter.mEpgId)
            presenter.actualizeStatisticsPayload()
        }
        presenter.mDescriptorRequestedTimes++
        presenter.onStreamsLoaded(tvStreams, data.second.parameters, productChanged, true)
    }
}
