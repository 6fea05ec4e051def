package ru.valvonex.statistics.tasks;

import android.text.TextUtils;

import ru.valvonex.logging.L;
import ru.valvonex.processor.Value;
import ru.valvonex.statistics.ExtStatisticMethods;

/**
 * Reports a content file's download status (the statistics layer's download status message) to
 * the download logger as a query string: the content, the file's format and the status, with the
 * site, uid and ivi uid of the download.
 */
public class ContentDownloadSendAction extends BaseStatSendAction {
    @Value
    public int mContentId;
    @Value
    public String mSite;
    @Value
    public String mUid;
    @Value
    public String mIviUid;
    @Value
    public String mContentFormat;
    @Value
    public int mStatus;

    public ContentDownloadSendAction() {
    }

    public ContentDownloadSendAction(int contentId, String site, String uid, String iviUid, String contentFormat, int status) {
        mContentId = contentId;
        mSite = site;
        mUid = uid;
        mIviUid = iviUid;
        mContentFormat = contentFormat;
        mStatus = status;
    }

    @Override
    public void send() throws Exception {
        final StringBuilder params = new StringBuilder();
        params.append("contentid=").append(mContentId)
                .append("&content_format=").append(ExtStatisticMethods.encode(mContentFormat))
                .append("&status=").append(mStatus)
                .append("&");
        if (!TextUtils.isEmpty(mIviUid)) {
            params.append("iviuid=").append(mIviUid).append("&");
        }
        // Appends site, uid and the partner id.
        ExtStatisticMethods.addDefault(params, mSite, mUid);
        ExtStatisticMethods.requestServers("https://logger.example/logger/content/download/", params.toString());

        L.dTag("<statistics>", "sending content download status");
    }
}
