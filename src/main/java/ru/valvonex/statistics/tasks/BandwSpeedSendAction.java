/*
 * Reports a measured bandwidth speed: send builds a query-style string of key=value pairs from the
 * public @Value fields and passes it, with a fixed logger URL, to
 * ExtStatisticMethods.requestServers. The watchid, contentid, site, app_version and speed pairs
 * are always present, while uid, iviuid, object_type and object_id are added only when they hold
 * values.
 */
package ru.valvonex.statistics.tasks;

import android.text.TextUtils;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.utils.StringUtils;

public class BandwSpeedSendAction extends BaseStatSendAction {
    @Value
    public String mIviUid;
    @Value
    public String mWatchId;
    @Value
    public int mContentId;
    @Value
    public String mSite;
    @Value
    public int mApp_version;
    @Value
    public String mUid;
    @Value
    public int mSpeed;
    @Value
    public String mObjectType;
    @Value
    public int mObjectId;

    public BandwSpeedSendAction() {
    }

    public BandwSpeedSendAction(String iviUid, String watchId, int contentId, String site, int appVersion, String uid, int speed,
                                String objectType, int objectId) {
        mIviUid = iviUid;
        mWatchId = watchId;
        mContentId = contentId;
        mSite = site;
        mApp_version = appVersion;
        mUid = uid;
        mSpeed = speed;
        mObjectType = objectType;
        mObjectId = objectId;
    }

    @Override
    public void send() throws Exception {
        L.d("iviuid, SEND_LOGGER_BANDWIDTH_SPEED:", mIviUid);

        final StringBuilder params = new StringBuilder();
        // The trailing "&" lets the optional uid pair or speed follow directly. With uid "u" and
        // speed 300 the tail is "app_version=10&uid=u&speed=300", and with an empty uid it is
        // "app_version=10&speed=300".
        params.append("watchid=").append(ExtStatisticMethods.encode(mWatchId))
                .append("&contentid=").append(mContentId)
                .append("&site=").append(mSite)
                .append("&app_version=").append(mApp_version)
                .append("&");
        if (!TextUtils.isEmpty(mUid)) {
            params.append("uid=").append(ExtStatisticMethods.encode(mUid)).append("&");
        }
        // From speed onward, each optional pair carries its own leading separator, so none of them
        // leaves a dangling "&".
        params.append("speed=").append(mSpeed);
        if (!TextUtils.isEmpty(mIviUid)) {
            params.append("&iviuid=").append(mIviUid);
        }
        if (!StringUtils.isEmpty(mObjectType)) {
            params.append("&object_type=").append(mObjectType);
        }
        // Zero or negative ids are left out.
        if (mObjectId > 0) {
            params.append("&object_id=").append(mObjectId);
        }

        // The builder is handed over before toString, so whatever this call adds to it is sent
        // too.
        ExtStatisticMethods.addPartnerId(params);
        final String url = "https://logger.example/logger/bandwidth/speed/";
        ExtStatisticMethods.requestServers(url, params.toString());

        L.dTag("<statistics>", "sending bandwidth speed");
    }
}
