/*
 * Runnable that reports a live playback problem to the rocket statistics of a LiveStatisticsImpl.
 * The error fields are captured at construction. The broadcast id, object type and watch id are
 * read from the impl only when run executes, so they reflect its state at that moment rather than
 * when the task was created. run builds a PlaybackEvent, marks it as a playback problem, fills in
 * its error block and try number, and sends it with details built for a playback-problem event.
 */
package valvovia.ru.ivi.client.live;

import ru.valvonex.client.live.LiveStatisticsImpl;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketPlaybackEvent;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public final class LiveStatisticsImplPlaybackProblemRunnable implements Runnable {
    public final String contentFormat;
    public final String developerMessage;
    public final String errorDetailsDomain;
    public final LiveStatisticsImpl impl;
    public final PlaybackEvent.Error.Origin origin;
    public final PlaybackEvent.Error.Severity severity;
    public final int tryNumber;
    public final String url;

    public LiveStatisticsImplPlaybackProblemRunnable(LiveStatisticsImpl liveStatisticsImpl, PlaybackEvent.Error.Severity severity, PlaybackEvent.Error.Origin origin, String str, String str2, String str3, String str4, int i) {
        this.impl = liveStatisticsImpl;
        this.severity = severity;
        this.origin = origin;
        this.developerMessage = str;
        this.errorDetailsDomain = str2;
        this.contentFormat = str3;
        this.url = str4;
        this.tryNumber = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveStatisticsImpl liveStatisticsImpl = this.impl;
        // A non-blank watch id is required here, because the event below carries it.
        Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(liveStatisticsImpl.mWatchId));
        PlaybackEvent playbackEvent = new PlaybackEvent();
        playbackEvent.mObject.mId = liveStatisticsImpl.mBroadcastId;
        playbackEvent.mObject.mType = liveStatisticsImpl.mCurrentObjectType;
        playbackEvent.mWatchId = liveStatisticsImpl.mWatchId;
        playbackEvent.forPlaybackProblem();
        // Every problem sent from this runnable has the fixed developer code LW_EXOPLAYER_ERROR
        // and scope PLAYBACK. Only severity, origin, message, error-details domain, content
        // format, URL and try number vary.
        playbackEvent.mError.mDeveloperCode = "LW_EXOPLAYER_ERROR";
        playbackEvent.mError.mSeverity = this.severity;
        playbackEvent.mError.mScope = PlaybackEvent.Error.Scope.PLAYBACK;
        playbackEvent.mError.mOrigin = this.origin;
        playbackEvent.mError.mDeveloperMessage = this.developerMessage;
        playbackEvent.setErrorDetailsDomain(this.errorDetailsDomain);
        playbackEvent.mContentFormat = this.contentFormat;
        playbackEvent.mError.mUrl = this.url;
        playbackEvent.mPlaybackTry.mNumber = this.tryNumber;
        // The payload pairs the event with the stored token from the device id provider. The
        // details use the object type and broadcast id, the literal "live", a zero as the fourth
        // argument and nulls after it, and false is passed as the final argument.
        liveStatisticsImpl.mRocket.playbackEvent(new RocketPlaybackEvent.PlaybackPayload(playbackEvent, liveStatisticsImpl.mDeviceIdProvider.getStoredVerimatrixToken()), RocketDetailsCreator.createForPlaybackProblemEvent(liveStatisticsImpl.mCurrentObjectType, liveStatisticsImpl.mBroadcastId, "live", 0L, null, null, null), false);
    }
}
