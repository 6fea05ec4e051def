/*
 * Reports watched content time: send builds a base parameter string through
 * ExtStatisticMethods.getContentTimeParams, appends history, collection and object pairs only when
 * they hold values, and posts the result to a fixed logger URL via requestServers. The shorter
 * constructor leaves the history and collection values at null and 0, which send treats as absent.
 */
package ru.valvonex.statistics.tasks;

import android.text.TextUtils;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;
import ru.valvonex.utils.StringUtils;

public class ContentTimeSendAction extends BaseStatSendAction {
    @Value
    public String mIviUid;
    @Value
    public int mContentId;
    @Value
    public String mWatchId;
    @Value
    public int mFromStart;
    @Value
    public int mSeconds;
    @Value
    public String mSite;
    @Value
    public String mUid;
    @Value
    public int mApp_version;
    @Value
    public String mHistoryType;
    @Value
    public int mCollectionId;
    @Value
    public int mCollectionCategoryId;
    @Value
    public String mObjectType;
    @Value
    public int mObjectId;

    public ContentTimeSendAction() {
    }

    public ContentTimeSendAction(String iviUid, int contentId, String watchId, int fromStart, int seconds, String site,
                                 String uid, int app_version, final String objectType, final int objectId) {
        // A null history type and 0 for both collection ids make send skip all three of those
        // pairs.
        this(iviUid, contentId, watchId, fromStart, seconds, site, uid, app_version, objectType, objectId, null, 0, 0);
    }

    /**
     * Here objectType and objectId come before the history and collection arguments, unlike the
     * order of the field declarations.
     */
    public ContentTimeSendAction(String iviUid, int contentId, String watchId, int fromStart, int seconds, String site,
                                 String uid, int app_version, final String objectType, final int objectId,
                                 String historyType, int collectionId, int collectionCategoryId) {
        mIviUid = iviUid;
        mContentId = contentId;
        mWatchId = watchId;
        mFromStart = fromStart;
        mSeconds = seconds;
        mSite = site;
        mUid = uid;
        mApp_version = app_version;
        mHistoryType = historyType;
        mCollectionId = collectionId;
        mCollectionCategoryId = collectionCategoryId;
        mObjectType = objectType;
        mObjectId = objectId;
    }

    @Override
    public void send() throws Exception {
        // Each field is read once into a final local and only the locals are used below, except
        // mIviUid in the final log.
        final int contentId = mContentId;
        final String watchId = mWatchId;
        final int fromStart = mFromStart;
        final int seconds = mSeconds;
        final String site = mSite;
        final String uid = mUid;
        final String iviUid = mIviUid;
        final int app_version = mApp_version;
        final String historyType = mHistoryType;
        final int collectionId = mCollectionId;
        final int collectionCategoryId = mCollectionCategoryId;
        final String objectType = mObjectType;
        final int objectId = mObjectId;

        final StringBuilder params = ExtStatisticMethods.getContentTimeParams(contentId, watchId, fromStart, seconds, site, uid, iviUid, app_version);
        // Each optional pair brings its own leading "&". For example, historyType "x" with
        // collectionId 7 and category 0 adds "&history_type=x&collection_id=7".
        if (!TextUtils.isEmpty(historyType)) {
            params.append("&").append("history_type").append("=").append(historyType);
        }
        // Collection ids are checked against 0 only, so negative values are still sent, unlike
        // objectId below, which must be positive.
        if (collectionId != 0) {
            params.append("&").append("collection_id").append("=").append(collectionId);
        }
        if (collectionCategoryId != 0) {
            params.append("&").append("collection_category_id").append("=").append(collectionCategoryId);
        }
        // Object type is tested with StringUtils.nonBlank, not with TextUtils.isEmpty as history
        // type is.
        if (StringUtils.nonBlank(objectType)) {
            params.append("&").append("object_type").append("=").append(objectType);
        }
        if (objectId > 0) {
            params.append("&").append("object_id").append("=").append(objectId);
        }
        final String url = "https://logger.example/logger/content/time/";
        ExtStatisticMethods.requestServers(url, params.toString());
        L.l4("iviuid, ", mIviUid, "sending logger content time Seconds: ", seconds, " Current time: ", fromStart);
    }
}
