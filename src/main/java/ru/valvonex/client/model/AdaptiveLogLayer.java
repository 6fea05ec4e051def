/*
 * Reports each adaptive streaming segment the player loads as a GrootAbrSegmentWatch event, but
 * only while a per-user switch allows it. A 6144 message stores the watch id and app version pair
 * and starts an IpValidator check whose callback sets mNeedSendSegment. Later 6142 messages read
 * that flag and the stored pair when building the event. The flag stays false until the callback
 * runs, so segments arriving first are not reported. Each reported segment also costs a request to
 * its own URI to read the X-Dfsid header.
 */
package ru.valvonex.client.model;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.mapi.IpValidator;
import ru.valvonex.models.AbTest;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.groot.GrootAbrSegmentWatch;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class AdaptiveLogLayer implements EventBus.ModelLayerInterface {
    /**
     * Written only by the validation callbacks; it is false from construction until one of them
     * first runs.
     */
    private boolean mNeedSendSegment;
    /**
     * first is the watch id and second the app version; replaced by each 6144 message.
     */
    private Pair<String, Integer> mWatchIdAppVersion;

    /**
     * Opens a connection to the segment URI, and getHeaderField connects if needed. A missing
     * header (null) becomes an empty string, as does any exception, such as a malformed URI or a
     * failed request.
     */
    private static String getDfsId(Uri uri) {
        String result = "";
        URLConnection conn = null;

        try {
            URL ip = new URL(uri.toString());
            conn = ip.openConnection();
            result = conn.getHeaderField("X-Dfsid");
            if (result == null) {
                result = "";
            }
        } catch (Exception e) {
            result = "";
        } finally {
            // Only HTTP connections are disconnected; the instanceof check also covers a conn
            // still null when URL construction or openConnection throws.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }

        return result;
    }

    @Override
    public final void init$faab20d() {
    }

    @Override
    public final boolean handleMessage(Message m) {
        switch (m.what) {
            // adaptive segment info from the player
            case 6142:
                ExoPlayerAdapter.AdaptiveSegment segmentInfo = (ExoPlayerAdapter.AdaptiveSegment) m.obj;
                if (mNeedSendSegment) {
                    String dfsId = getDfsId(segmentInfo.Uri);
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("$app_version", mWatchIdAppVersion.second);
                    params.put("content_id", segmentInfo.ContentId);
                    if (mWatchIdAppVersion != null) {
                        params.put("watch_id", mWatchIdAppVersion.first);
                    }
                    params.put("content_format", segmentInfo.ContentFormat);
                    params.put("segment_video_quality", segmentInfo.SegmentVideoQuality);
                    params.put("segment_audio_quality", segmentInfo.SegmentAudioQuality);
                    params.put("bandwith_speed", segmentInfo.BandwidthSpeed);
                    params.put("current_video_bitrate", segmentInfo.CurrentVideoBitrate);
                    params.put("current_audio_bitrate", segmentInfo.CurrentAudioBitrate);
                    params.put("segment_begin_time_sec", segmentInfo.SegmentBeginTimeSec);
                    params.put("buffer_size", segmentInfo.BufferSize);
                    // Empty string when the header could not be read.
                    params.put("x_dfs_id", dfsId);
                    GrootHelper.trackGroot(new GrootAbrSegmentWatch(params));
                }
                break;
            // stored watch id and app version
            case 6144:

                mWatchIdAppVersion = (Pair<String, Integer>) m.obj;

                // The app version is unboxed as the argument, and the result decides whether later
                // segments are reported.
                IpValidator.validate(mWatchIdAppVersion.second.intValue(), new Retrier.OnPostExecuteListener() {
                    @Override
                    public void onResult(Object result) {
                        WhoAmI value = (WhoAmI) result;
                        mNeedSendSegment = false;
                        // A result without an AB bucket leaves the flag false. Otherwise the flag
                        // turns true only for a test with code adaptive_log and group 1, compared
                        // ignoring case, and the loop stops at the first match.
                        if (!TextUtils.isEmpty(value.user_ab_bucket)) {
                            AbTest[] tests = value.user_ab_tests;
                            for (AbTest test : tests) {
                                if (test != null && !TextUtils.isEmpty(test.test_code) && !TextUtils.isEmpty(test.group_code)
                                        && test.test_code.equalsIgnoreCase("adaptive_log") && test.group_code.equalsIgnoreCase("1")) {
                                    mNeedSendSegment = true;
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        // A failed check turns reporting on rather than off.
                        mNeedSendSegment = true;
                    }
                });
                break;
        }
        return false;
    }
}
