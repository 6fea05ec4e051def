/*
 * Turns configured pixel audits into EventBus model messages for playback statistics: each audit
 * is picked by its title, and its link, together with a position or a built request, is put into a
 * Bundle. The player feeds tick with position and watched seconds. tick ignores seconds it has
 * already seen, and from a counter of accepted ticks it sends a one-off start pixel, a one-off
 * view pixel and periodic heartbeats. onPostDelayed serves as the periodic timer callback and
 * reports the position that tick last stored. Every message is dropped when no EventBus instance
 * exists.
 */
package ru.valvonex.player.statistics.tns;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.content.AuditParams;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.statistics.TnsVideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;

public class TnsVideoStatisticsImpl extends VideoStatisticsBase implements TnsVideoStatistics {

    public final PixelAudit[] mPixelAudits;
    public final String mWatchId;
    public final String mDevice;
    public final String mUserId;

    /**
     * Written by tick and read by onPostDelayed, so timer reports carry the position from the
     * latest tick.
     */
    public int mCurrentVideoPosition;
    public boolean mIsTnsStartSent = false;
    public boolean mSentGPMViewPixel = false;
    public boolean mSkipedFirstGPMHeartbeat = false;
    public boolean mSentMediascopeStart = false;
    /**
     * Starts at -1 so that a first tick with watchingSeconds 0 still counts as new.
     */
    public int mLastWatchingSeconds = -1;
    /**
     * Counts accepted ticks, not the watchingSeconds value itself; the first accepted tick sees 0.
     */
    public int mLocalSeconds = 0;

    public final DeviceIdProvider mDeviceIdProvider;

    public TnsVideoStatisticsImpl(IAdvDatabase.Factory databaseFactory,
                                  PixelAudit[] pixelAudits,
                                  int videoPosition, String watchId, String device, String userId,
                                  DeviceIdProvider deviceIdProvider,
                                  Context context) {
        mDatabaseFactory = databaseFactory;
        mPixelAudits = pixelAudits;
        mCurrentVideoPosition = videoPosition;
        mWatchId = watchId;
        mDevice = device;
        mUserId = userId;
        mDeviceIdProvider = deviceIdProvider;
    }

    /**
     * Sends message 10803 for every audit titled "mediascope_bigtv_hb", with that audit's link and
     * the given position as fromstart. A null array sends nothing.
     */
    public static void sendMediaScopeHeartbeatPixel(PixelAudit[] audits, int fromStart) {
        if (audits != null) {
            for (final PixelAudit audit : audits) {
                // TODO: Вынести значения в константы
                if (audit.title.equals("mediascope_bigtv_hb")) {
                    final String link = audit.link;
                    final Bundle bundle = new Bundle();
                    bundle.putString("link", link);
                    bundle.putInt("fromstart", fromStart);
                    EventBus eventBus = EventBus.sInstance;
                    if (eventBus != null) {
                        eventBus.sendModelMessage(10803, bundle);
                    }
                }
            }
        }
    }

    @Override
    public void sendBigTv(int position) {
        // Uses the same heartbeat path that tick uses every 30 accepted ticks, but with a position
        // chosen by the caller.
        sendMediaScopeHeartbeatPixel(mPixelAudits, position);
    }

    @Override
    public void onPostDelayed() {
        // Sends message 10801 for every audit titled "tns", with the stored position as fts.
        if (mPixelAudits != null) {
            for (final PixelAudit audit : mPixelAudits) {
                // TODO: Вынести значения в константы
                if (audit.title.equals("tns")) {
                    final String link = audit.link;
                    final int fts = mCurrentVideoPosition;
                    final Bundle bundle = new Bundle();
                    bundle.putString("link", link);
                    bundle.putInt("fts", fts);
                    EventBus eventBus = EventBus.sInstance;
                    if (eventBus != null) {
                        eventBus.sendModelMessage(10801, bundle);
                    }
                }
            }
        }
    }

    /**
     * Builds one request for a GPM pixel and sends it as message 10802. The device id comes from
     * the provider when there is one. Otherwise it is a name-based UUID made from the device name
     * followed by the MAC address, and it is null when either of these is missing.
     */
    public final void sendGPMPixel(String link, String method, AuditParams[] params) {
        final Bundle bundle = new Bundle();
        String deviceUUID;
        if (mDeviceIdProvider != null) {
            deviceUUID = mDeviceIdProvider.getDeviceUUID();
        } else if (mDevice != null) {
            // name-based UUID from the device name and the MAC address
            String macAddress = NetworkUtils.getMacAddress();
            deviceUUID = macAddress != null
                ? UUID.nameUUIDFromBytes((mDevice + macAddress).getBytes()).toString()
                : null;
        } else {
            deviceUUID = null;
        }
        String url = null;
        // For POST, the request string is a JSON body and the link travels separately. For any
        // other method, it is the link with query parameters added.
        if ("POST".equals(method)) {
            try {
                JSONObject json = new JSONObject();
                for (AuditParams param : params) {
                    final String key = param.key;
                    Object value = param.value;
                    // Converts the string value according to its declared type. A non-numeric
                    // "integer" or "float" value throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    switch (param.type) {
                        // TODO: Вынести значения в константы
                        case "integer":
                            value = Integer.valueOf((String) value);
                            break;
                        case "float":
                            value = Float.valueOf((String) value);
                            break;
                        case "boolean":
                            value = Boolean.valueOf((String) value);
                            break;
                        case "string":
                            // string value, nothing to do
                            break;

                        default:
                            // An unknown type gives null, and putOpt skips null values, so the
                            // parameter is left out of the body.
                            value = null;

                    }
                    json.putOpt(key, value);
                }
                // With org.json, putting a null value removes the key, so a null device id or user
                // id leaves that field out.
                json.put("view_id", mWatchId);
                json.put("user_agent_id", deviceUUID);
                json.put("ivi_user_id", mUserId);
                json.put("app", "Android");
                url = json.toString();
            } catch (JSONException e) {
                // If Assert.fail returns, url stays null and the check below sends nothing.
                Assert.fail("Couldn't fill json for GMP statistics!!!", e);
            }
        } else {
            RequestBuilder builder = new RequestBuilder(link);
            for (AuditParams param : params) {
                final String key = param.key;
                final String value = param.value;
                // Passes the value first and the key second, the same order used for the fixed
                // parameters below.
                builder.putParam(value, key);
            }
            builder.putParam(mWatchId, "view_id");
            builder.putParam(deviceUUID, "user_agent_id");
            builder.putParam(mUserId, "ivi_user_id");
            builder.putParam("Android", "app");
            url = builder.getUrl();
        }

        if (url != null) {
            bundle.putString("link", link);
            bundle.putString("request_string", url);
            bundle.putString("request_method", method);
            EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(10802, bundle);
            }
        }
    }

    @Override
    public void tick(int position, int watchingSeconds) {
        mCurrentVideoPosition = position;
        // Only a strictly greater watchingSeconds advances the counters; a repeated or lower value
        // only updates the position.
        if (mLastWatchingSeconds < watchingSeconds) {
            mLastWatchingSeconds = watchingSeconds;
            // TODO: Проверить следующее условие после отладки!
            if (mLocalSeconds >= 3 && !mSentGPMViewPixel) {
                mSentGPMViewPixel = true;
                if (mPixelAudits != null) {
                    for (PixelAudit audit : mPixelAudits) {
                        // TODO: Вынести значения в константы
                        if (audit.title.equals("gpm_rtv_view")) {
                            sendGPMPixel(audit.link, audit.method, audit.params);
                        }
                    }
                }
            }
            // Fires on the first accepted tick, sending 10803 with the current position as
            // fromstart.
            if (!mSentMediascopeStart) {
                mSentMediascopeStart = true;
                if (mPixelAudits != null) {
                    for (PixelAudit audit : mPixelAudits) {
                        // TODO: Вынести значения в константы
                        if (audit.title.equals("mediascope_webindex_start")) {
                            final String link = audit.link;
                            final Bundle bundle = new Bundle();
                            bundle.putString("link", link);
                            bundle.putInt("fromstart", position);
                            EventBus eventBus = EventBus.sInstance;
                            if (eventBus != null) {
                                eventBus.sendModelMessage(10803, bundle);
                            }
                        }
                    }
                }
            }
            // Fires when the counter is 0, 30, 60 and so on. At 0 the Mediascope heartbeat is sent
            // but the GPM heartbeat is skipped and only the flag is set, so the first GPM
            // heartbeat goes out at counter 30.
            if ((mLocalSeconds % 30) == 0) {
                sendMediaScopeHeartbeatPixel(mPixelAudits, position);
                if (mSkipedFirstGPMHeartbeat) {
                    if (mPixelAudits != null) {
                        for (PixelAudit audit : mPixelAudits) {
                            // TODO: Вынести значения в константы
                            if (audit.title.equals("gpm_rtv_hb")) {
                                sendGPMPixel(audit.link, audit.method, audit.params);
                            }
                        }
                    }
                } else {
                    mSkipedFirstGPMHeartbeat = true;
                }
            }
            // The increment comes after all the checks, which is why the first accepted tick is
            // handled with a counter of 0.
            mLocalSeconds++;
        }
    }

    @Override
    public void sendVideoWatched(RpcContext rpcContext, int offlineWatchedSec, boolean isSourceOnline, int videoDuration, int mScreenScale, String mVideoQualityName) {
        // createVideoWatchedEvent is evaluated on every call because it comes first in the
        // condition. Message 10800 is sent only once, and only when the created event is not
        // offline.
        if (!createVideoWatchedEvent(rpcContext, offlineWatchedSec, isSourceOnline, videoDuration, mScreenScale, mVideoQualityName, null, -1).isOffline && !mIsTnsStartSent) {
            mIsTnsStartSent = true;
            EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                eventBus.sendModelMessage(10800, 0, 0, null, null);
            }
        }
    }

    /**
     * Offline watch reports produce no TNS messages.
     */
    @Override
    public void sendVideoWatchedOffline(int diffTime, int videoPosition, int videoDuration) {

    }
}
