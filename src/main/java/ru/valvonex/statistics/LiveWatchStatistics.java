/*
 * Sends live and TV buffering reports through the StatSender. Each method rejects a type id
 * outside 1 to 3 and reads site, device, uid and app version from the ParamsProvider at call time.
 * It then builds the load-time parameters with ExtStatisticMethods, appends the live object pairs
 * and queues the result as a POST.
 */
package ru.valvonex.statistics;

import ru.valvonex.utils.Assert;

public class LiveWatchStatistics {
    public final ParamsProvider mParamsProvider;
    public final ExtStatisticMethods.StatSender mStatSender;

    /**
     * The provider is read on each report, so new values apply from the next report on.
     */
    public interface ParamsProvider {
        String getIviUid();

        String getUid();

        String getSession();

        int getAppVersion();

        String getSite();

        String getDevice();

        String getDeviceUUID();
    }

    public LiveWatchStatistics(ParamsProvider paramsProvider, ExtStatisticMethods.StatSender statSender) {
        mParamsProvider = paramsProvider;
        mStatSender = statSender;
    }

    public final void bufferingTv(int liveTypeId, String watchId, int fromStart, int secondsToLoad,
                                  int duration, String contentFormat, int objectId, int epgId) {
        // On an invalid type id, Assert.fail is called and the method returns without queueing
        // anything.
        if (isBadLiveParam(liveTypeId)) {
            Assert.fail("type_id must be one of 1, 2, 3");
            return;
        }
        String site = mParamsProvider.getSite();
        String device = mParamsProvider.getDevice();
        String uid = mParamsProvider.getUid();
        int appVersion = mParamsProvider.getAppVersion();
        mParamsProvider.getIviUid();

        // objectId serves both as contentid and, through putLiveParams, as object_id; object_type
        // is fixed to "tv_channel", and is_tv is always true.
        StringBuilder sb = ExtStatisticMethods.getLoadTimeParams(watchId, fromStart, secondsToLoad, duration, contentFormat, objectId, site, device, uid, liveTypeId, appVersion);
        ExtStatisticMethods.putLiveParams(objectId, "tv_channel", sb, epgId, true);
        String data = sb.toString();
        ExtStatisticMethods.enqueRequest(mStatSender, "https://rocket.videoservice.example/logger/content/load/", data);
    }

    private boolean isBadLiveParam(int liveTypeId) {
        // Example: 2 is accepted, while 0 and 4 are rejected.
        return liveTypeId != 1 && liveTypeId != 2 && liveTypeId != 3;
    }

    public final void bufferingLive(int liveTypeId, String watchId, int secondsToLoad, int duration, String contentFormat, int contentId, int objectId, String objectType, boolean isTv) {
        if (isBadLiveParam(liveTypeId)) {
            Assert.fail("type_id must be one of 1, 2, 3");
            return;
        }
        String site = mParamsProvider.getSite();
        String device = mParamsProvider.getDevice();
        String uid = mParamsProvider.getUid();
        int appVersion = mParamsProvider.getAppVersion();
        mParamsProvider.getIviUid();

        // fromStart is fixed at 0; a contentId of -1 leaves contentid out.
        StringBuilder sb = ExtStatisticMethods.getLoadTimeParams(watchId, 0, secondsToLoad, duration, contentFormat, contentId, site, device, uid, liveTypeId, appVersion);
        // An epgId of -1 keeps epg_id out, and is_tv is added only when isTv is true.
        ExtStatisticMethods.putLiveParams(objectId, objectType, sb, -1, isTv);
        String data = sb.toString();
        ExtStatisticMethods.enqueRequest(mStatSender, "https://l.videoservice.example/logger/content/load/", data);
    }
}
