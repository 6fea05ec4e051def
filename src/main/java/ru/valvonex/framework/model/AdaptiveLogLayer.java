/*
 * Turns adaptive-streaming segment reports from the event bus into Groot analytics events, but
 * only while a logging flag is on. Message 6144 stores the watch id and app version pair and
 * starts an IP validation whose asynchronous callback sets the flag. The flag is set on a
 * validation error, or on success when the current profile has the "adaptive_log" test in group
 * "1". Message 6142 carries a segment that, while the flag is on, is read into a parameter map and
 * tracked. Both fields are shared between the two messages, and the flag is false until the first
 * validation callback runs, so segments arriving earlier are dropped.
 */
package ru.valvonex.framework.model;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.abtests.AbTest;
import ru.valvonex.models.groot.GrootAbrSegmentWatch;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class AdaptiveLogLayer implements EventBus.ModelLayerInterface {
    /**
     * Written by message 6144; first is the watch id and second the app version, and both are read
     * again for every segment event.
     */
    private Pair<String, Integer> mWatchIdAppVersion;
    /**
     * Replaced on each validation callback, so a later 6144 message can switch logging on or off.
     */
    private boolean mNeedSendSegment;

    @Override
    public void init() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch falls through to the same result, so the bus always gets false back from
        // this layer.
        switch (msg.what) {
            case 6142:
                if (needLogging()) {
                    sendAdaptiveSegment((ExoPlayerAdapter.AdaptiveSegment) msg.obj);
                }
                break;
            case 6144:
                mWatchIdAppVersion = (Pair<String, Integer>) msg.obj;
                // Only the version half of the pair is passed; the callback runs later, so the
                // flag may change between two segment messages.
                AppStarter.validateIp(mWatchIdAppVersion.second, new Retrier.OnPostExecuteListener() {
                    @Override
                    public void onError(RequestRetrier.MapiErrorContainer rootObject) {
                        // A failed validation turns logging on without looking at the A/B tests.
                        mNeedSendSegment = true;
                    }

                    @Override
                    public void onResult(Object result) {
                        // The user's bucket and A/B test groups are held by the A/B tests manager.
                        final AbTestsManager abTests = AbTestsManager.getInstance();
                        // Reset before scanning so the flag ends true only when a matching test is
                        // found in this pass.
                        mNeedSendSegment = false;
                        // With an empty bucket or no test list the loop is skipped and logging
                        // stays off.
                        if (!TextUtils.isEmpty(abTests.getUserAbBucket()) && abTests.mCore.getMCurrentProfileAbTests() != null) {
                            for (AbTest test : abTests.mCore.getMCurrentProfileAbTests()) {
                                // Null entries and tests with an empty code or group cannot match
                                // and are passed over.
                                if (test != null && !TextUtils.isEmpty(test.test_code)
                                        && !TextUtils.isEmpty(test.group_code)) {
                                    // Matching ignores case, so "ADAPTIVE_LOG" in group "1" also
                                    // turns logging on; the break stops at the first match.
                                    if ((test.test_code.equalsIgnoreCase("adaptive_log")
                                            && test.group_code.equalsIgnoreCase("1"))) {
                                        mNeedSendSegment = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
        return false;
    }

    private boolean needLogging() {
        return mNeedSendSegment;
    }

    private void sendAdaptiveSegment(ExoPlayerAdapter.AdaptiveSegment adapt) {
        // getDfsId makes a network request to the segment URI, so building the event waits for
        // that response or its failure.
        String dfsId = getDfsId(adapt.Uri);
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("$app_version", mWatchIdAppVersion.second);
        extraParams.put("content_id", adapt.ContentId);
        if (mWatchIdAppVersion != null) extraParams.put("watch_id", mWatchIdAppVersion.first);
        extraParams.put("content_format", adapt.ContentFormat);
        extraParams.put("segment_video_quality", adapt.SegmentVideoQuality);
        extraParams.put("segment_audio_quality", adapt.SegmentAudioQuality);
        extraParams.put("bandwith_speed", adapt.BandwidthSpeed);
        extraParams.put("current_video_bitrate", adapt.CurrentVideoBitrate);
        extraParams.put("current_audio_bitrate", adapt.CurrentAudioBitrate);
        extraParams.put("segment_begin_time_sec", adapt.SegmentBeginTimeSec);
        extraParams.put("buffer_size", adapt.BufferSize);
        // Empty string when the response has no such header or the request fails.
        extraParams.put("x_dfs_id", dfsId);

        GrootHelper.trackGroot(new GrootAbrSegmentWatch(extraParams));
    }

    /**
     * Reads the X-Dfsid response header for the URI; any exception, including a malformed URL,
     * yields "" instead of propagating.
     */
    private static String getDfsId(Uri uri) {
        String dfsId;
        URLConnection conn = null;
        try {
            URL url = new URL(uri.toString());
            conn = url.openConnection();
            // Asking for a header makes the connection perform the request.
            dfsId = conn.getHeaderField("X-Dfsid");

            if (dfsId == null) {
                dfsId = "";
            }
        } catch (Exception ex) {
          // Ignore
          dfsId = "";
        } finally {
            // The instanceof test is false for null, which covers the case where URL creation or
            // opening threw before conn was set.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return dfsId;
    }

}
