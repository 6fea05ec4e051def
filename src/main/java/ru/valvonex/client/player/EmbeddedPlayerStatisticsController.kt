/*
 * Turns embedded player callbacks into playback statistics events and sends each one through
 * Rocket, with the flow flag on every send. A caller first sets a StatisticsPayload, and every
 * event built after that reads it through setPlaybackEventCommonFields. That step also reads the
 * provider's position, try number and analytics, plus the second-chance and new-descriptor flags.
 * Buffering is reported in pairs: bufferingStarted records a start time and sends a waiting
 * started event, and the next buffering call sends the matching ended event with the elapsed time.
 * Errors, link receipt and speed changes each go out as a single event.
 */
package ru.valvonex.client.player

import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.player.model.PlaybackEvent.PlaybackContext
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent.Details
import ru.valvonex.rocket.RocketDetailsCreator.createForPlaybackProblemEvent
import ru.valvonex.rocket.RocketPlaybackEvent.PlaybackPayload
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

/**
 * mRocket and mIsFlow are also read by PauseWaitingEventsRunnable, which sends its events through
 * them.
 */
class EmbeddedPlayerStatisticsController(
    val mRocket: Rocket,
    private val mDeviceIdProvider: DeviceIdProvider,
    private val mEmbeddedPlayerInfoProvider: EmbeddedPlayerInfoProvider,
    isFlow: Boolean,
): BaseEmbeddedPlayerStatisticsController() {

    /**
     * Only notifyLinksReceived changes this, and every event copies it into its playback try.
     */
    @Volatile
    var isNewDescriptor = false
        private set
    /**
     * Context stamped on waiting events: START until the first buffering ends, then STALL.
     * setStatisticsPayload sets it back to START unless told otherwise.
     */
    var mPlaybackContext = PlaybackContext.START

    /** The players' and screens' name for mPlaybackContext. */
    var playbackContext: PlaybackContext
        get() = mPlaybackContext
        set(value) {
            mPlaybackContext = value
        }
    /**
     * -1 means no waiting is open; bufferingStarted stores the wall-clock start here, and
     * sendWaitingEnded measures from it and then clears it.
     */
    private var mBufferingStartedTimeStamp = -1L
    /**
     * Mark id for which a waiting started event last went out; in flow mode a second start for the
     * same mark is dropped. sendWaitingEnded and a forced setStatisticsPayload clear it to -1.
     */
    @Volatile
    private var waitingStartedSentForMarkId = -1

    /**
     * Copied into every event, data errors included.
     */
    @Volatile
    var isPictureInPicture = false

    /**
     * When the payload carries a value, its name is sent as the event's app part; a null appPart
     * sends none.
     */
    enum class AppPart {
        INFINITY,
        FLOW,
        FLOW_OVER_INFINITY,
        INFINITY_MINI,
        AUDIO_PLAYER,
        AUDIO_MINI_PLAYER,
        /** The main page's video preview (VideoPreviewInteractor). */
        MAIN_PAGE,
    }

    /** The kind of player a payload comes from (the vertical series player sets SHOT_PLAYER). */
    enum class PlayerType {
        SHOT_PLAYER,
    }

    /**
     * Held by reference, so later changes to its var fields show up in events built afterwards.
     * Unset ids are -1 and unset strings are null, and they are sent that way.
     */
    data class StatisticsPayload(
        var objectId: Int = -1,
        val objectLang: String? = null,
        var url: String? = null,
        var contentFormat: String? = null,
        var objectType: String? = null,
        var markId: Int = -1,
        val epgId: Int = -1,
        var watchId: String? = null,
        var watchIdDateTime: String? = null,
        var appPart: AppPart? = null,
        var playerType: PlayerType? = null,
        var playbackSpeed: Float? = null,
    )

    /**
     * Null until setStatisticsPayload's UI-thread block runs; every reader falls back to -1 or
     * null.
     */
    @Volatile
    var mStatisticsPayload: StatisticsPayload? = null

    /** The current payload, as the audio player reads it (set it through setStatisticsPayload). */
    val statisticsPayload: StatisticsPayload?
        get() = mStatisticsPayload

    /**
     * Second-chance flag for the playback try: onPlaybackInfo sets it and notifyLinksReceived
     * clears it.
     */
    @Volatile
    private var isSecondChance = false

    /**
     * Sent with every Rocket event; it also turns on the per-mark check in bufferingStarted.
     */
    val mIsFlow: Boolean = isFlow

    /**
     * Sets the new-descriptor flag before building the event, so this event already carries it.
     * Clears second chance, so this and later events report none until onPlaybackInfo sets it
     * again.
     */
    fun notifyLinksReceived(isNewDescriptor: Boolean) {

        this.isNewDescriptor = isNewDescriptor
        isSecondChance = false

        val playerLoadingStartedEvent = PlaybackEvent()
        playerLoadingStartedEvent.mName = PlaybackEvent.Name.PLAYBACK_LINKS_RECEIVED

        setPlaybackEventCommonFields(playerLoadingStartedEvent)

        val payload = createPlaybackEventPayload(playerLoadingStartedEvent)
        mRocket.playbackEvent(payload, Details.EMPTY, mIsFlow)
    }

    /**
     * Reports a change of the playback speed (PLAYBACK_SPEED_CHANGE) carrying the new speed, with
     * the common fields of the current payload.
     */
    fun sendSpeedChange(speed: Float) {
        val playbackEvent = PlaybackEvent()
        playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_SPEED_CHANGE
        playbackEvent.mPlaybackSpeed = speed

        setPlaybackEventCommonFields(playbackEvent)

        val payload = createPlaybackEventPayload(playbackEvent)
        mRocket.playbackEvent(payload, Details.EMPTY, mIsFlow)
    }

    /**
     * Play resumed after the user's pause: reported as a zero-length waiting pair in the PAUSE
     * context, as the player session reports a resume.
     */
    fun notifyPlayAfterPause() {
        // A duration of 0 and kind 1 make the runnable send a started event and an ended event
        // with the same timestamp.
        ThreadUtils.runOnUiThread(PauseWaitingEventsRunnable(this, 0, 1))
    }

    /**
     * New playback info for the same content (a renewed start, picture-in-picture): the next
     * playback events count as its second chance, or not when false is given.
     */
    @JvmOverloads
    fun onPlaybackInfo(isSecondChance: Boolean = true) {
        ThreadUtils.runOnUiThread {
            this.isSecondChance = isSecondChance
        }
    }

    /**
     * The context and mark resets take effect at once on the calling thread, but the payload is
     * replaced from a UI-thread block. Pass newPlaybackContext as false to keep the current
     * context (for example STALL) across a payload change.
     */
    fun setStatisticsPayload(
        statisticsPayload: StatisticsPayload,
        newPlaybackContext: Boolean = true,
        forceStartWaitingEventsAfterUpdatingPayload: Boolean = false,
    ) {
        if (newPlaybackContext) {
            mPlaybackContext = PlaybackContext.START
        }
        if (forceStartWaitingEventsAfterUpdatingPayload) {
            // lets the next waiting started event be sent again for the same mark
            waitingStartedSentForMarkId = -1
        }

        ThreadUtils.runOnUiThread {
            mStatisticsPayload = statisticsPayload
        }
    }

    /** The player's position (ms) when the current seek began; -1 until one is taken. */
    @Volatile
    var seekStartTimeMsec = -1L
        private set

    /** Takes the player's current position as the start of a seek (a live stream played behind its edge). */
    fun updateSeekStartTimeFromPlayer() {
        // Reads the provider's position at call time; the value stays until the next call.
        seekStartTimeMsec = mEmbeddedPlayerInfoProvider.playerPosition
    }

    /**
     * Closes the open waiting in the context it started under, then switches to STALL so later
     * waits count as stalls. The sent duration is measured from the stored start time. Example:
     * the first buffering after start ends in START, and the next pair is sent in STALL.
     */
    override fun buffering(durationMsec: Long) {
        sendWaitingEnded(mPlaybackContext)
        mPlaybackContext = PlaybackContext.STALL
    }

    /**
     * Same steps as buffering.
     */
    override fun bufferingFromStart(durationMsec: Long) {
        sendWaitingEnded(mPlaybackContext)
        mPlaybackContext = PlaybackContext.STALL
    }

    override fun bufferingStarted() {
        // With no payload the mark is -1, which equals the reset value, so in flow mode no started
        // event goes out until a payload with a mark is set.
        val markId = mStatisticsPayload?.markId ?: -1
        if (mIsFlow && waitingStartedSentForMarkId == markId) {
            // in flow mode the waiting started event is sent only once per mark
            return
        }

        // Recorded before sending, so a repeat call for the same mark in flow mode returns early.
        waitingStartedSentForMarkId = markId

        // A dropped repeat leaves this start time as it is, so the ended event measures from the
        // first start.
        mBufferingStartedTimeStamp = System.currentTimeMillis()
        val playbackEvent = createPlaybackEventForWaitingStarted(
            mPlaybackContext,
            mBufferingStartedTimeStamp
        )
        val payload = createPlaybackEventPayload(playbackEvent)
        // The details carry the same start timestamp as the event, which pairs it with the ended
        // event built from that value.
        val details = createRocketDetailsForWaitingPair(playbackEvent)
        mRocket.playbackEvent(payload, details, mIsFlow)
    }

    /** Hears each counted watch second (the screen's statistics, the audio player's content time). */
    private var mSecondsConsumer: SecondsConsumer? = null

    fun setSecondsConsumer(secondsConsumer: SecondsConsumer?) {
        mSecondsConsumer = secondsConsumer
    }

    /**
     * Forwards the count as given; when no consumer is set, the count is dropped.
     */
    override fun consumeWatchSeconds(waitingConsumedDurationSec: Int) {
        mSecondsConsumer?.consume(waitingConsumedDurationSec)
    }

    override fun sendFirstPlayEvents() {}

    /**
     * Reads id, type and waiting start timestamp from an event that is already built, so call it
     * after the common fields are set. A null type becomes an empty string. For ended events the
     * timestamp is the start of the waiting they close.
     */
    fun createRocketDetailsForWaitingPair(
        waitingStartedEvent: PlaybackEvent
    ): Details {
        val objectType = waitingStartedEvent.mObject?.mType ?: ""
        return createForPlaybackProblemEvent(
            waitingStartedEvent.mObject.mId,
            objectType,
            "",
            "",
            null,
            waitingStartedEvent.mDetails.mPlaybackWaitingStartedTimestamp
        )
    }

    /**
     * The timestamp is when the waiting began, not now, so both events of a pair share it. The
     * common fields are set last and do not touch name, duration or context.
     */
    fun createPlaybackEventForWaitingEnded(
        waitingDuration: Long,
        playbackContext: PlaybackContext,
        waitingStartedTimestamp: Long
    ): PlaybackEvent {
        val playbackEvent = PlaybackEvent()
        playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_ENDED
        playbackEvent.mDetails.mPlaybackWaitingStartedTimestamp = waitingStartedTimestamp
        playbackEvent.mWaitingDurationMsec = waitingDuration
        playbackEvent.mPlaybackContext = playbackContext
        setPlaybackEventCommonFields(playbackEvent)
        return playbackEvent
    }

    /**
     * Wraps the event with the device id provider's stored token, read again on each call.
     */
    fun createPlaybackEventPayload(playbackEvent: PlaybackEvent): PlaybackPayload {
        return PlaybackPayload(playbackEvent, mDeviceIdProvider.storedVerimatrixToken)
    }

    fun createPlaybackEventForWaitingStarted(
        playbackContext: PlaybackContext,
        waitingStartTimestamp: Long
    ): PlaybackEvent {
        val playbackEvent = PlaybackEvent()
        playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_STARTED
        playbackEvent.mPlaybackContext = playbackContext
        playbackEvent.mDetails.mPlaybackWaitingStartedTimestamp = waitingStartTimestamp
        setPlaybackEventCommonFields(playbackEvent)
        return playbackEvent
    }

    /**
     * Reports a failed descriptor request as a fatal DESCRIPTOR/REQUEST problem. The object fields
     * are filled here directly, so session url, playback try, position, buffer and app part are
     * not set. Missing error parts become null or -1.
     */
    fun notifyDataError(error: ApiException?, contentType: String?, developerCode: String?) {
        val playbackEvent = PlaybackEvent()
        playbackEvent.forPlaybackProblem()
        playbackEvent.mError.mDeveloperCode= developerCode
        playbackEvent.mObject.mType = contentType
        playbackEvent.mObject.mId = mStatisticsPayload?.objectId ?: -1
        playbackEvent.mObject.mMarkId = mStatisticsPayload?.markId ?: -1
        playbackEvent.mObject.mEpgId = mStatisticsPayload?.epgId ?: -1
        playbackEvent.mMeasuringMethod = PlaybackEvent.MeasuringMethod.NATIVE
        playbackEvent.mError.apply {
            mScope = PlaybackEvent.Error.Scope.DESCRIPTOR
            mOrigin = PlaybackEvent.Error.Origin.REQUEST
            mSeverity = PlaybackEvent.Error.Severity.FATAL_ERROR
            mUrl = error?.mErrorObject?.url
            mErrorDetails.mResponseHttpCode = error?.mErrorObject?.status_code ?: -1
            mErrorDetails.mApiResponseCode = error?.mErrorObject?.code ?: -1
            mErrorDetails.mApiResponseMessage = error?.mErrorObject?.message
            mErrorDetails.mApiResponseUserMessage = error?.mErrorObject?.user_message
        }
        playbackEvent.mPlaybackContext = PlaybackContext.ERROR
        // Counted seconds to milliseconds: 12 seconds give 12000.
        playbackEvent.mTimePassedFromPlaybackStartMsec = 1000L * mWatchingCounter.watchSeconds
        playbackEvent.mIsPictureInPicture = isPictureInPicture
        mRocket.playbackEvent(createPlaybackEventPayload(playbackEvent), Details.EMPTY, mIsFlow)
    }

    /**
     * A null context is reported as ERROR. Error fields are set first; the common fields then add
     * object, session and position without touching mError.
     */
    fun notifyError(error: EmbeddedPlayerError, playbackContext: PlaybackContext?) {
        val localPlaybackContext: PlaybackContext = if (playbackContext == null) {
            PlaybackContext.ERROR
        } else {
            playbackContext
        }
        val playbackEvent = PlaybackEvent()
        playbackEvent.forPlaybackProblem()
        playbackEvent.mError.apply {
            this.mUrl = error.url
            mDeveloperCode = error.type.name
            mDeveloperMessage = error.message
        }
        playbackEvent.mMeasuringMethod = PlaybackEvent.MeasuringMethod.NATIVE
        // Null when the error carries no exception.
        playbackEvent.mError.mErrorDetails.mStackTrace = error.exception?.stackTraceToString()
        playbackEvent.mError.mScope = PlaybackEvent.Error.Scope.PLAYBACK
        playbackEvent.mError.mOrigin = PlaybackEvent.Error.Origin.NATIVE
        playbackEvent.mError.mSeverity = error.severity
        playbackEvent.mPlaybackContext = localPlaybackContext
        setPlaybackEventCommonFields(playbackEvent)
        val payload = createPlaybackEventPayload(playbackEvent)
        mRocket.playbackEvent(payload, Details.EMPTY, mIsFlow)
    }

    /**
     * Reads the payload, flags and provider at call time, so an event reflects state when built,
     * not when sent. It leaves name, context, error and waiting fields to the caller. With no
     * payload, ids are -1 and strings are null. The session url is also used as the session id.
     */
    fun setPlaybackEventCommonFields(
        playbackEvent: PlaybackEvent
    ) {
        val playerAnalytics = mEmbeddedPlayerInfoProvider.playerAnalytics

        playbackEvent.mObject.mType = mStatisticsPayload?.objectType
        playbackEvent.mObject.mId = mStatisticsPayload?.objectId ?: -1
        playbackEvent.mObject.mMarkId = mStatisticsPayload?.markId ?: -1
        playbackEvent.mObject.mEpgId = mStatisticsPayload?.epgId ?: -1
        playbackEvent.mObject.mLang = mStatisticsPayload?.objectLang
        playbackEvent.mPlaybackSessionUrl = mStatisticsPayload?.url
        playbackEvent.mPlaybackSessionId = mStatisticsPayload?.url
        playbackEvent.mContentFormat = mStatisticsPayload?.contentFormat
        playbackEvent.mPlaybackTry.mIsNewDescriptor = isNewDescriptor
        playbackEvent.mPlaybackTry.mIsSecondChance = isSecondChance
        playbackEvent.mPlaybackTry.mNumber = mEmbeddedPlayerInfoProvider.playbackTryNumber
        playbackEvent.mPlaybackPositionMsec = mEmbeddedPlayerInfoProvider.playerPosition

        playbackEvent.mDroppedFramesCount = playerAnalytics.droppedFramesCount
        playbackEvent.mBufferSizeMsec = playerAnalytics.totalBufferedDurationMs
        playbackEvent.mWatchId = mStatisticsPayload?.watchId
        playbackEvent.mWatchIdDateTime = mStatisticsPayload?.watchIdDateTime
        playbackEvent.mAppPart = mStatisticsPayload?.appPart?.name
        // 1000L makes the product a Long; 90 counted seconds give 90000.
        playbackEvent.mTimePassedFromPlaybackStartMsec = 1000L * mWatchingCounter.watchSeconds
        playbackEvent.mIsPictureInPicture = isPictureInPicture
    }

    /**
     * Clears the per-mark check first, so the next bufferingStarted for the same mark sends again
     * even if no waiting was open. With no recorded start it asserts and returns without sending.
     * Example: a start at 10000 and now at 12500 give a duration of 2500 with start 10000.
     */
    private fun sendWaitingEnded(
        playbackContext: PlaybackContext
    ) {
        waitingStartedSentForMarkId = -1
        Assert.assertTrue(
            "no waiting started event before sending waiting ended event",
            mBufferingStartedTimeStamp != -1L
        )
        if (mBufferingStartedTimeStamp == -1L) {
            return
        }
        val currentTimestamp = System.currentTimeMillis()
        val waitingDuration = currentTimestamp - mBufferingStartedTimeStamp
        val playbackEvent = createPlaybackEventForWaitingEnded(
            waitingDuration,
            playbackContext,
            mBufferingStartedTimeStamp
        )
        // Reset after the event is built, so the event keeps the real start. A second ended event
        // without a new start then trips the assert and is not sent.
        mBufferingStartedTimeStamp = -1L
        mRocket.playbackEvent(
            createPlaybackEventPayload(playbackEvent),
            createRocketDetailsForWaitingPair(playbackEvent),
            mIsFlow
        )
    }

    companion object
}
