/*
 * Sends the tracking pixels of one live watch session by scanning the list given to setPixels by
 * title; each lifecycle call handles only the titles it knows. consumeStartedPlayback fires the
 * start pixels once. consumeSeconds is a per-second tick that sends a GPM view pixel on its fourth
 * call and heartbeats every thirtieth tick. sendFinish fires the finish pixel once. The tick
 * counter and the sent flags are state shared by these calls, and only reset() clears them; the
 * watch id must be set before any GPM pixel goes out.
 */
package ru.valvonex.client.live;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.tvchannels.LiveStatParamsProvider;
import ru.valvonex.modelrepository.TnsHelper;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.AuditParams;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.statistics.LiveWatchStatistics;
import ru.valvonex.statistics.StatSendAction;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.client.utils.BuildConfigUtils;
import ru.valvonex.utils.StringUtils;

public class PixelStatisticsImpl implements PixelStatistics {
    /**
     * Supplies the params provider and the sender used for the start, finish and GPM pixels;
     * valvoro pixels skip it and are queued on mPersistTasksManager directly.
     */
    public final LiveWatchStatistics mWatchStatistics;
    public final PersistTasksManager mPersistTasksManager;

    /**
     * Set on the tick with mSeconds 3, so gpm_rtv_view goes out at most once until reset.
     */
    public boolean mIsSentGPMStartPixel = false;
    /**
     * Guards consumeStartedPlayback so its start pixels fire once per session.
     */
    public boolean mIsSentStartPixels = false;
    /**
     * Set only when a finish entry is actually found, so a sendFinish with no pixels or no finish
     * entry does not block a later one.
     */
    public boolean mIsSentFinishPixel;

    /**
     * Counts the ticks consumeSeconds has handled since the last reset; it is read before being
     * incremented, so the first tick sees 0.
     */
    public int mSeconds;
    /**
     * Written into GPM pixels as view_id and into valvoro links as {{SID}}; reset() leaves it as
     * it is.
     */
    public String mWatchId;
    /**
     * May be null, and every loop checks for that and then sends nothing; reset() does not clear
     * it.
     */
    public PixelAudit[] mPixelAudits;

    public final Context mContext;

    @Inject
    public PixelStatisticsImpl(VersionInfoProvider.Runner versionProvider,
                               UserController userController,
                               PersistTasksManager persistTasksManagerProvider,
                               Context context,
                               DeviceIdProvider deviceIdProvider) {
        mContext = context;
        mPersistTasksManager = persistTasksManagerProvider;
        // The lambda wraps each send in a StatSendAction for the persist-task manager and drops
        // its fourth argument, so the JSON flag does not reach the action.
        mWatchStatistics = new LiveWatchStatistics(
                new LiveStatParamsProvider(versionProvider, userController, deviceIdProvider),
                (link, body, method, json) -> mPersistTasksManager.execute(new StatSendAction(link, body, method))
        );
    }

    @Override
    public final void sendStartVideoReal() {
        // There is no sent flag here, so each call sends again, and duplicate start_video_real
        // entries each go out.
        if (mPixelAudits != null) {
            for (final PixelAudit pixelAudit : mPixelAudits) {
                if ("start_video_real".equals(pixelAudit.title)) {
                    mWatchStatistics.mStatSender.send(pixelAudit.link, null, "GET", false);
                }
            }
        }
    }

    @Override
    public final void consumeSeconds(final long playbackPositionMs) {
        // Ticks with mSeconds 0 to 2 send nothing, mSeconds 3 sends gpm_rtv_view, and mSeconds 30,
        // 60, 90 and so on send the heartbeats. The view branch sits behind an else, but by
        // mSeconds 30 it has already fired at 3.
        if (mSeconds > 0 && mSeconds % 30 == 0) {
            if (mPixelAudits != null) {
                for (final PixelAudit pixelAudit : mPixelAudits) {
                    if ("gpm_rtv_hb".equals(pixelAudit.title)) {
                        sendGPMPixel(pixelAudit.link, pixelAudit.method, pixelAudit.params);
                    }
                }
            }
            // Within one heartbeat tick the pixels go out in a fixed order: GPM first, then
            // Mediascope with the given position, then valvoro.
            sendMediascopeHeartbeat(mPixelAudits, playbackPositionMs);
            if (mPixelAudits != null) {
                for (final PixelAudit pixelAudit : mPixelAudits) {
                    if ("valvoro_heartbeat".equals(pixelAudit.title)) {
                        // The link's placeholders are filled at send time, so timestamps and uid
                        // reflect this tick.
                        mPersistTasksManager.execute(new StatSendAction(replaceValvoroKeys(pixelAudit.link), null, pixelAudit.method));
                    }
                }
            }
        } else if (mSeconds >= 3 && !mIsSentGPMStartPixel) {
            mIsSentGPMStartPixel = true;
            if (mPixelAudits != null) {
                for (final PixelAudit pixelAudit : mPixelAudits) {
                    if ("gpm_rtv_view".equals(pixelAudit.title)) {
                        sendGPMPixel(pixelAudit.link, pixelAudit.method, pixelAudit.params);
                    }
                }
            }
        }
        // Incremented last, so the checks above see the number of ticks already done, not counting
        // this one.
        mSeconds++;
    }

    /**
     * Sends the per-second pixels for a watched second that the tick (consumeSeconds) has not
     * counted yet, so a player whose statistics controller already ticks each second sends nothing
     * twice. No playback position is known here (-1: the Mediascope heartbeat takes the current
     * time).
     */
    public final void sendPixels(final int watchedSeconds) {
        // Example: after five ticks mSeconds is 5, so watchedSeconds 5 ticks once and moves it to
        // 6, while watchedSeconds 4 does nothing. A watchedSeconds far ahead still gives only one
        // tick per call.
        if (watchedSeconds >= mSeconds) {
            consumeSeconds(-1L);
        }
    }

    @Override
    public final void consumeStartedPlayback(final long playbackPositionMs) {
        // The flag is set before any send, so repeat calls in the same session send nothing.
        if (!mIsSentStartPixels) {
            mIsSentStartPixels = true;
            if (mPixelAudits != null) {
                for (final PixelAudit pixelAudit : mPixelAudits) {
                    if ("mediascope_webindex_start".equals(pixelAudit.title)) {
                        // Unlike the heartbeat, no playback position is passed here (-1L); each
                        // send gets a fresh random number below one billion from RANDOM_GEN.
                        TnsHelper.sendMediascope(mContext, pixelAudit.link, RANDOM_GEN.nextInt(1_000_000_000), -1, -1L);
                    }
                }
            }
            // The first heartbeat goes out at start with the starting position, before the valvoro
            // first-play pixel.
            sendMediascopeHeartbeat(mPixelAudits, playbackPositionMs);
            if (mPixelAudits != null) {
                for (final PixelAudit pixelAudit : mPixelAudits) {
                    if ("valvoro_first_play_or_ad".equals(pixelAudit.title)) {
                        mPersistTasksManager.execute(new StatSendAction(replaceValvoroKeys(pixelAudit.link), null, pixelAudit.method));
                    }
                }
            }
        }
    }

    /**
     * Reads the array it is given rather than mPixelAudits; both callers pass mPixelAudits, and a
     * null array sends nothing.
     */
    public final void sendMediascopeHeartbeat(final PixelAudit[] pixelAudits, final long playbackPositionMs) {
        if (pixelAudits != null) {
            for (final PixelAudit pixelAudit : pixelAudits) {
                if ("mediascope_bigtv_hb".equals(pixelAudit.title)) {
                    TnsHelper.sendMediascope(mContext, pixelAudit.link, RANDOM_GEN.nextInt(1_000_000_000), -1, playbackPositionMs);
                }
            }
        }
    }

    @Override
    public final void sendFinish() {
        // The flag is checked only before the loop, so several finish entries are all sent in this
        // one call.
        if (mPixelAudits != null && !mIsSentFinishPixel) {
            for (final PixelAudit pixelAudit : mPixelAudits) {
                if ("finish".equals(pixelAudit.title)) {
                    mIsSentFinishPixel = true;
                    mWatchStatistics.mStatSender.send(pixelAudit.link, null, "GET", false);
                }
            }
        }
    }

    /**
     * url, method and auditParams come from one pixel entry. method is compared to "POST" exactly,
     * and any other value takes the query-string path.
     */
    public final void sendGPMPixel(final String url, final String method, final AuditParams[] auditParams) {
        Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(mWatchId));
        final String watchId = mWatchId;
        // The device UUID and user id are read from the params provider on every send, not cached.
        final String deviceId = mWatchStatistics.mParamsProvider.getDeviceUUID();
        final String uid = mWatchStatistics.mParamsProvider.getIviUid();
        if (method.equals("POST")) {
            try {
                JSONObject json = new JSONObject();
                for (AuditParams param : auditParams) {
                    final String key = param.key;
                    String value = param.value;
                    Object finalValue = value;
                    // Values arrive as strings and are converted by their declared type; for
                    // example, type "integer" with value "42" is written as the number 42.
                    switch (param.type) {
                        case "string":
                            break;
                        case "integer":
                            finalValue = Integer.valueOf(value);
                            break;
                        case "float":
                            finalValue = Float.valueOf(value);
                            break;
                        case "boolean":
                            finalValue = Boolean.valueOf(value);
                            break;
                        default:
                            // unknown types are left out of the json
                            finalValue = null;
                            break;
                    }
                    // If a later param uses the same key, it replaces the earlier one in the JSON.
                    json.putOpt(key, finalValue);
                }
                // The four fixed fields are put after the params, so they replace any param with
                // the same key.
                json.put("app", "Android");
                json.put("view_id", watchId);
                json.put("user_agent_id", deviceId);
                json.put("ivi_user_id", uid);
                // The JSON path passes true as the last argument to send; the string path passes
                // false.
                mWatchStatistics.mStatSender.send(url, json.toString(), method, true);
            } catch (JSONException e) {
                Assert.fail("Couldn't fill json for GMP statistics!!!", e);
            }
        } else {
            // Builds key=value pairs joined by & with a trailing &, so a single param a=1 gives
            // "a=1&app=Android&view_id=…&user_agent_id=…&ivi_user_id=…&". Repeated keys are all
            // kept here, unlike in the JSON body.
            final StringBuilder stringBuilder = new StringBuilder();
            for (AuditParams param : auditParams) {
                stringBuilder.append(param.key).append("=").append(param.value).append("&");
            }
            stringBuilder.append("app").append("=").append("Android").append("&");
            stringBuilder.append("view_id").append("=").append(watchId).append("&");
            stringBuilder.append("user_agent_id").append("=").append(deviceId).append("&");
            stringBuilder.append("ivi_user_id").append("=").append(uid).append("&");
            mWatchStatistics.mStatSender.send(url, stringBuilder.toString(), method, false);
        }
    }

    @Override
    public final void setWatchId(final String watchId) {
        // Must be non-blank before the first GPM pixel; it is read at each send, so a change
        // affects only later pixels.
        mWatchId = watchId;
    }

    @Override
    public final void setPixels(final PixelAudit[] pixelAudits) {
        // Replaces the whole list, but the sent flags and the tick count stay as they were;
        // reset() clears those separately.
        mPixelAudits = pixelAudits;
    }

    @Override
    public final void reset() {
        // Clears the tick count and all three sent flags but keeps mWatchId and mPixelAudits,
        // which are replaced only through their setters.
        mSeconds = 0;
        mIsSentGPMStartPixel = false;
        mIsSentStartPixels = false;
        mIsSentFinishPixel = false;
    }

    //<editor-fold desc="for valvoro">
    public static final String[] VALVORO_PIXEL_LINK_KEYS = new String[]{"{{BITRATE}}",
            "{{DEVICE_MODEL}}",
            "{{DEVICE_VENDOR}}",
            "{{DEVICE_TYPE}}",
            "{{DRM}}",
            "{{EVENT_TS}}",
            "{{MODE}}",
            "{{SID}}",
            "{{STREAM_TS}}",
            "{{UID}}",
            "{{USER_OS_VER_MAJOR}}",
            "{{USER_OS_VER_MINOR}}",
            "{{USER_OS_NAME}}",
            "{{APPLICATION_ID}}",
    };
    /**
     * Shared by every instance and used only for the random number passed with each Mediascope
     * send.
     */
    public static final SecureRandom RANDOM_GEN = new SecureRandom();

    /**
     * Replaces each placeholder in VALVORO_PIXEL_LINK_KEYS with the value at the same index in the
     * keys array below.
     */
    public final String replaceValvoroKeys(final String link) {
        String osString = Build.VERSION.RELEASE;
        String majorOS, minorOS;
        // Splits on the first dot only: "8.1.0" gives major "8" and minor "1.0", while "13" gives
        // major "13" and minor "0.0".
        int dotIndex = osString.indexOf(".");
        if (dotIndex != -1) {
            majorOS = osString.substring(0, dotIndex);
            minorOS = osString.substring(dotIndex + 1);
        } else {
            majorOS = osString;
            minorOS = "0.0";
        }
        String bitRate = "0";
        String deviceModel = BrandModelProvider.getModel();
        String deviceVendor = BrandModelProvider.getManufacturer();
        String drm = "1";
        // {{EVENT_TS}} is in milliseconds and {{STREAM_TS}} in seconds, each from its own clock
        // read.
        String eventTs = String.valueOf(System.currentTimeMillis());
        String mode = "live";
        String sid = mWatchId;
        String streamTs = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // stored uuid, created and saved on first use
        String uid = PreferencesManager.sInstance.get("groot_uuid", (String) null);
        // An empty stored value counts as missing, so a new UUID is created and saved; later calls
        // then reuse that saved uid.
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            PreferencesManager.sInstance.put("groot_uuid", uid);
        }
        String deviceType = "mobile";
        // Stays null when the package lookup fails, and that null is passed on for
        // {{APPLICATION_ID}}.
        String appId = null;
        try {
            appId = BuildConfigUtils.getPackageInfo(mContext).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            //Every application should have package name, amirite?
        }
        // The order must match VALVORO_PIXEL_LINK_KEYS index by index. "Android" fills
        // {{USER_OS_NAME}} and appId fills {{APPLICATION_ID}}.
        String[] keys = {bitRate, deviceModel, deviceVendor,
                deviceType, drm, eventTs, mode, sid,
                streamTs, uid, majorOS, minorOS,
                "Android", appId
        };
        // Both arrays hold fourteen entries, matched by index.
        return StringUtils.replaceEachNonNull(link, VALVORO_PIXEL_LINK_KEYS, keys);
    }
    //</editor-fold>
}
