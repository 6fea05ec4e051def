/*
 * Contract for the channel page that a presenter fills. The program guide arrives as casts and day
 * labels, and the channel list as paired name and channel arrays. Live state arrives as progress,
 * current and next cast info, ad mode, control options and a watermark that can be shown or
 * hidden.
 */
package ru.valvonex.client.tv.presentation.view

import ru.valvonex.client.tv.presentation.view.base.BaseView
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.tv.TvCast
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.vitrinatv.models.VideoControlsOptions

/**
 * Screen contract for a TV channel page. Playback surfaces come in pairs: show/hide for the
 * ExoPlayer view and add/remove for the Valvoro TV view.
 */
interface TvChannelView : BaseView {

    fun initProgramItems(tvCastArray: Array<TvCast>)

    fun initProgramDays(tvProgramDays: Array<String>)

    /**
     * The names array allows null entries while the channel array does not, so a channel may come
     * without a display name.
     */
    fun setChannels(channelNames: Array<String?>, channels: Array<TvChannel>)

    fun setCurrentChannel(currentTvChannel: TvChannel?)

    fun setProgress(progress: Int)

    fun setCurrentCastInfo(adapterIndex: Int, bigImageUrl: String?, castInfo: String?)

    fun setNextCastInfo(nextCastInfo: String?, nextCastTime: String?)

    fun initLandingItems(channels: Array<TvChannel>)

    fun showLanding(selected: Int, isFirstInit: Boolean)

    fun setAdvMode(advMode: Boolean)

    fun onVideoControlsOptionsChanged(options: VideoControlsOptions)

    fun showWatermark(watermark: Watermark)

    fun hideWatermark()

    fun initPlayerLayout()

    fun showExoPlayerView()

    fun hideExoPlayerView()

    fun addValvoroTvView(customerId: String, url: String)

    fun removeValvoroTvView()

}
