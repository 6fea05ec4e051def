/*
 * Turns embedded-trailer player callbacks into PlaybackEvent objects sent through Rocket.
 * bufferingStarted emits waiting-started and records a timestamp. buffering and bufferingFromStart
 * then emit waiting-ended with the measured duration, so bufferingStarted must come first or the
 * assertion fires. Errors become problem events. Every event is stamped from the payload set by
 * setStatisticsPayload and from the embedded player's try number.
 */
package ru.valvonex.client.player

import androidx.media3.common.PlaybackException
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.player.model.PlaybackEvent.Error.Origin
import ru.valvonex.player.model.PlaybackEvent.MeasuringMethod
import ru.valvonex.player.model.PlaybackEvent.PlaybackContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketPlaybackEvent.PlaybackPayload
import ru.valvonex.utils.Assert

/**
 * Logs trailers statistics events for analytics
 */
class TrailerStatisticsController(private val mRocket: Rocket, private val mDeviceIdProvider: DeviceIdProvider, private val mEmbeddedPlayerInfoProvider: EmbeddedPlayerInfoProvider) : BaseEmbeddedPlayerStatisticsController() {
    /**
     * While null, events carry object id -1 and null language, URL and content format.
     */
    private var mStatisticsPayload: TrailerStatisticsPayload? = null
    /**
     * Stays START until bufferingFromStart ends the first wait, then STALL for every later wait.
     */
    private var mPlaybackContext: PlaybackContext = PlaybackContext.START
    /**
     * -1 means no wait is in progress; it is reset after every waiting-ended event.
     */
    private var mBufferingStartedTimeStamp: Long = -1L

    data class TrailerStatisticsPayload(
        var objectId: Int = -1,
        var objectLang: String? = null,
        var url: String? = null,
        var trailerContentFormat: String? = null
    )

    override fun sendFirstPlayEvents() {
        //nothing
    }

    fun sendFirstPlayEventsInSecondsScope() {
        //nothing
    }

    override fun consumeWatchSeconds(seconds: Int) {
        //nothing
    }

    /**
     * The durationMillis argument is ignored; the duration is measured from this class's own
     * timestamp.
     */
    override fun buffering(durationMillis: Long) {
        sendWaitingEnded(mPlaybackContext)
    }

    override fun bufferingFromStart(durationMillis: Long) {
        // Order matters: the ended event uses the current context (START for the first wait)
        // before it is switched to STALL.
        sendWaitingEnded(mPlaybackContext)
        mPlaybackContext = PlaybackContext.STALL
    }

    override fun bufferingStarted() {
        val context: PlaybackContext = mPlaybackContext
        mBufferingStartedTimeStamp = System.currentTimeMillis()

        val playbackEvent = PlaybackEvent()
        playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_STARTED
        playbackEvent.mPlaybackContext = context

        setPlaybackEventCommonFields(playbackEvent)
        sendEvent(playbackEvent)
    }

    /**
     * Independent of the buffering state: the event is tagged ERROR, but mPlaybackContext itself
     * is left unchanged.
     */
    fun notifyError(error: EmbeddedPlayerError) {
        val playbackEvent = PlaybackEvent()
        playbackEvent.forPlaybackProblem()
        playbackEvent.mError.mUrl = error.url
        playbackEvent.mError.mDeveloperMessage = error.message
        playbackEvent.mMeasuringMethod = MeasuringMethod.NATIVE
        val e: PlaybackException? = error.exception
        var stackTrace: String? = null
        // The stack trace stays null when the error carries no PlaybackException.
        if ((e != null)) {
            stackTrace = e.stackTraceToString()
        }
        playbackEvent.mError.mErrorDetails.mStackTrace = stackTrace
        playbackEvent.mError.mOrigin = Origin.NATIVE
        playbackEvent.mError.mSeverity = error.severity
        playbackEvent.mPlaybackContext = PlaybackContext.ERROR

        setPlaybackEventCommonFields(playbackEvent)
        sendEvent(playbackEvent)
    }

    private fun sendWaitingEnded(playbackContext: PlaybackContext) {
        Assert.assertTrue("no waiting started event before sending waiting ended event",
                mBufferingStartedTimeStamp != -1L)
        // Example: a wait started at 10000 ms and ending at 10750 ms reports 750.
        val waitingDuration: Long = System.currentTimeMillis() - mBufferingStartedTimeStamp
        mBufferingStartedTimeStamp = -1L

        val playbackEvent = PlaybackEvent()
        playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_ENDED
        playbackEvent.mWaitingDurationMsec = waitingDuration
        playbackEvent.mPlaybackContext = playbackContext

        setPlaybackEventCommonFields(playbackEvent)
        sendEvent(playbackEvent)
    }

    /**
     * The trailer plays on the content card, so the player screen is reported as not opened.
     */
    private fun sendEvent(playbackEvent: PlaybackEvent) {
        // Each payload pairs the event with the device's stored token and sends empty details.
        mRocket.playbackEvent(PlaybackPayload(playbackEvent, mDeviceIdProvider.storedVerimatrixToken), RocketBaseEvent.Details.EMPTY, false)
    }

    private fun setPlaybackEventCommonFields(playbackEvent: PlaybackEvent) {
        // Every event from this controller uses object type "background".
        playbackEvent.mObject.mType = "background"
        playbackEvent.mObject.mId = mStatisticsPayload?.objectId ?: -1
        playbackEvent.mObject.mLang = mStatisticsPayload?.objectLang
        playbackEvent.mPlaybackSessionUrl = mStatisticsPayload?.url
        playbackEvent.mContentFormat = mStatisticsPayload?.trailerContentFormat
        // Read on every event, so a retry counted by the provider is reflected immediately.
        playbackEvent.mPlaybackTry.mNumber = mEmbeddedPlayerInfoProvider.playbackTryNumber
    }

    /**
     * Affects only events sent afterwards; passing null clears the object fields to their
     * defaults.
     */
    fun setStatisticsPayload(statisticsPayload: TrailerStatisticsPayload?) {
        this.mStatisticsPayload = statisticsPayload
    }

    companion object
}
