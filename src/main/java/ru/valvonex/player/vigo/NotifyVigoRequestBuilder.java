/*
 * Captures one playback event and the moment it was built, then writes them out as request
 * parameters for the notify endpoint. The constructor records wall-clock time, the default time
 * zone's offset and the device's received-byte total. An instance therefore describes when it was
 * created, not when prepareCustomParams runs. prepareCustomParams writes the session id on its
 * own. It groups the other values into a content block and an event block, and each block goes
 * through the encoder before it is appended.
 */
package ru.valvonex.player.vigo;

import android.net.TrafficStats;

import java.util.TimeZone;

import ru.valvonex.models.vigo.VigoEventType;
import ru.valvonex.models.vigo.VigoQuality;

public class NotifyVigoRequestBuilder extends BaseVigoRequestBuilder {
    public final int mSessionId;
    public final int mSequence;
    public final VigoQuality mQuality;
    public final Integer mBitrate;

    public final long mTimestamp;
    public final int mTimezoneBias;

    public final float mDuration;
    public final float mPosition;
    public final VigoEventType mEventType;

    public final int mBufferPercentage;
    public final long mBytes;
    public final boolean mIsBuffering;
    public final Integer mBufferingCount;
    public final Long mLastBufferingTime;

    /**
     * Shortest form: not buffering, with no buffering count and no last buffering time.
     */
    public NotifyVigoRequestBuilder(final VigoParamsEncoder encoder, final int sessionId, final int sequence, final VigoQuality quality,
                                    final Integer bitrate, final float duration, final float position, final VigoEventType eventType, final int bufferPercentage) {
        this(encoder, sessionId, sequence, quality, bitrate, duration, position, eventType, bufferPercentage, false, null, null);
    }

    public NotifyVigoRequestBuilder(final VigoParamsEncoder encoder, final int sessionId, final int sequence, final VigoQuality quality,
                                    final Integer bitrate, final float duration, final float position, final VigoEventType eventType,
                                    final int bufferPercentage, final boolean isBuffering) {
        this(encoder, sessionId, sequence, quality, bitrate, duration, position, eventType, bufferPercentage, isBuffering, null, null);
    }

    /**
     * Full constructor, which both shorter overloads delegate to. bitrate, bufferingCount and
     * lastBufferingTime are boxed so callers can pass null.
     */
    public NotifyVigoRequestBuilder(final VigoParamsEncoder encoder, final int sessionId, final int sequence, final VigoQuality quality,
                                    final Integer bitrate, final float duration, final float position, final VigoEventType eventType,
                                    final int bufferPercentage, final boolean isBuffering, final Integer bufferingCount, final Long lastBufferingTime) {
        super(encoder);
        mSessionId = sessionId;
        mSequence = sequence;
        mQuality = quality;
        mBitrate = bitrate;

        mTimestamp = System.currentTimeMillis();
        final TimeZone timeZone = TimeZone.getDefault();
        // Offset in seconds at the captured instant, so any daylight saving in effect then is
        // included. For example, UTC+3 gives 10800000 ms / 1000 = 10800. With no default zone the
        // bias is 0.
        mTimezoneBias = timeZone != null ? timeZone.getOffset(mTimestamp) / 1000 : 0;

        mDuration = duration;
        mPosition = position;
        mEventType = eventType;

        mBufferPercentage = bufferPercentage;
        // Device-wide received bytes as reported by TrafficStats, not limited to this app or
        // stream. The value is read once, here.
        mBytes = TrafficStats.getTotalRxBytes();
        mIsBuffering = isBuffering;
        mBufferingCount = bufferingCount;
        mLastBufferingTime = lastBufferingTime;
    }

    @Override
    public String getRequestUrl() {
        return "http://api.vigo.ru/uxzoom/1/notify";
    }

    @Override
    public void prepareCustomParams(final StringBuilder stream) throws Exception {
        addParam(stream, "wid", mSessionId, "&");

        final StringBuilder contentParams = new StringBuilder();
        // A duration of zero or less leaves the duration key out of the content block.
        if (mDuration > 0) {
            addParam(contentParams, "duration", mDuration, ",");
        }
        addParam(contentParams, "quality", mQuality, ",");
        addParam(contentParams, "bitrate", mBitrate, ",");
        // The comma-joined content block is encoded as a whole and appended as one parameter after
        // wid.
        addParam(stream, mParamsEncoder.encodeContentParams(contentParams.toString()), "&");

        final StringBuilder eventParams = new StringBuilder();
        addParam(eventParams, "type", mEventType, ",");
        addParam(eventParams, "seq", mSequence, ",");
        addParam(eventParams, "ts", mTimestamp, ",");
        addParam(eventParams, "tz", mTimezoneBias, ",");
        addParam(eventParams, "pos", mPosition, ",");
        addParam(eventParams, "buffer", mBufferPercentage, ",");
        addParam(eventParams, "bytes", mBytes, ",");
        // load_state is written only while buffering. Otherwise the key is absent rather than set
        // to some other value.
        if (mIsBuffering) {
            addParam(eventParams, "load_state", "buffering", ",");
        }
        addParam(eventParams, "buf_num", mBufferingCount, ",");
        addParam(eventParams, "buf_time", mLastBufferingTime, ",");
        addParam(stream, mParamsEncoder.encodeEventParams(eventParams.toString()), "&");
    }
}
