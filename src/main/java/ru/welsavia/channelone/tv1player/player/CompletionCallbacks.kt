package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * What the channel player reports to its owner (the view model, or CompletionCallbacksImpl for the
 * fragment): ads, blackouts, the main video and the viewer's clicks. The members only some owners
 * act on do nothing unless overridden.
 */
interface CompletionCallbacks {
    fun onAdStarted()
    fun onAdCompleted()
    fun onAdPaused()
    fun onAdError(adType: AdType)
    fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean)
    fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean)
    fun onStreamPlayerEnabled()
    fun onStreamPlayerDisabled(showProgressBar: Boolean)
    fun onMainVideoPlaybackCompleted()
    fun onMainVideoPlaybackError()
    fun onStartMainVideo()
    fun onQualityClick()
    fun showQualityControl()
    fun onStopClick()
    fun onPlayClick()
    fun onPauseClick()
    fun onMute(mute: Boolean)
    fun onSubtitlesClick()
    fun onFirstPlayOrAdTracked()
    fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long)
    fun onTryToShowPreRoll()

    fun onFirstPlayTracked() {}
    fun onTryToShowCatchupPreRoll() {}
    fun onRecordedBroadcastsClick() {}
    fun onWatchFromBeginningClick() {}
    fun onClickThrough(url: String?) {}
    fun onPreRollStarted(adId: String?) {}
    fun onPreRollPaused() {}
    fun onPreRollCompleted() {}
    fun onPreRollError() {}
    fun onMidRollStarted(adId: String?) {}
    fun onMidRollPaused() {}
    fun onMidRollCompleted() {}
    fun onMidRollError() {}
    fun onPauseRollStarted(adId: String?) {}
    fun onPauseRollPaused() {}
    fun onPauseRollCompleted() {}
    fun onPauseRollError() {}
    fun onPostRollStarted(adId: String?) {}
    fun onPostRollPaused() {}
    fun onPostRollCompleted() {}
    fun onPostRollError() {}
}
