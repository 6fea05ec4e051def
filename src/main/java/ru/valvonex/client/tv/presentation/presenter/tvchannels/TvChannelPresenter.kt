/*
 * Declares what the TV channel screen's presenter must do for a TvChannelView. This covers
 * starting playback for a channel and binding either a media3 PlayerView or a ValvoroTvImpl view.
 * It also covers quality and subtitle switching, the subscription landing and the program guide
 * with its day tabs. Positions of channels, categories and current programmes are exposed so the
 * view can scroll and select tabs.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import androidx.media3.ui.PlayerView

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.TvChannelView
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.vitrinatv.ValvoroTvImpl
import ru.valvonex.vitrinatv.models.TvValvoroQuality

abstract class TvChannelPresenter : BasePresenter<TvChannelView, Void>() {
    abstract fun initPlayback(channel: TvChannel)
    abstract fun loadChannelsForLanding()
    abstract fun initRocket(channel: TvChannel)
    abstract fun bindPlayerView(playerView: PlayerView)
    abstract fun bindValvoroView(valvoroTv: ValvoroTvImpl)
    abstract fun onBackPressed()
    abstract fun showSubscriptionLanding(type: SubscriptionLandingButtonType)
    abstract fun setQuality(quality: TvValvoroQuality)
    abstract fun onLandingShowed(transitionId: String)
    abstract fun onLandingClosed()
    abstract fun switchSubtitles()
    abstract fun onChannelClick(position: Int)
    abstract fun onShowProgramGuideClicked()
    abstract fun onProgramGuideShowed()
    abstract fun onProgramGuideHided()
    abstract fun getSelectedChannelTabPosition(channel: TvChannel): Int
    abstract fun getCategoryStartPosition(categoryPosition: Int): Int
    /**
     * The cast may be null, so implementations must decide what a missing cast returns.
     */
    abstract fun isCastOnAir(cast: TvCast?): Boolean
    abstract fun onCategoryChanged(categoryPosition: Int)
    /**
     * dayTag may be null, while isDaySelected and onDayClicked require a non-null tag.
     */
    abstract fun getCurrentProgramPosition(dayTag: String?): Int
    abstract fun isDaySelected(dayTag: String): Boolean
    abstract fun onDayClicked(dayTag: String)
    abstract fun getCurrentDayTag(): String?
    abstract fun getCurrentChannelPosition(): Int
    abstract fun isInPlayer(): Boolean
}
