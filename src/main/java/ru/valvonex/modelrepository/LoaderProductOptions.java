/*
 * Runnable that loads billing product options for a content item. run chooses the id of the
 * playable video, or the content's own id if there is none, and calls loadProductOptionsSync. That
 * method blocks on the first billing result and stores non-null options on the content and on the
 * playable video. When notifying is requested, view message 2155 with the content data follows
 * every attempt. I/O and JSON failures are logged and reported as view message 1092.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.logging.L;
import ru.valvonex.mapi.requester.BillingRequester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public class LoaderProductOptions implements Runnable {

    public final ContentData mContentData;
    public final boolean mIsNotify;
    public final int mAppVersion;

    public static void loadProductOptionsSync(int appVersion, ContentData contentData, int contentId, boolean isNotify)
            throws IOException, JSONException {
        try {
            IContent content = contentData.getContent();
            // blockingFirst holds the calling thread until the billing observable emits its first
            // result.
            RequestResult<ProductOptions> productOptionsResult = BillingRequester.getContentOptions(appVersion, contentId, content.isAllowDownload()).blockingFirst();
            ProductOptions productOptions = productOptionsResult.get();
            if (productOptions != null) {
                content.setProductOptions(productOptions);
                DownloadableContent videoForPlay = contentData.getVideoForPlay();
                if (videoForPlay != null) {
                    videoForPlay.productOptions = productOptions;
                }
            }
        } finally {
            // Because this is in finally, message 2155 is sent even when the request threw or
            // returned no options.
            if (isNotify) {
                EventBus.sInstance.sendViewMessage(2155, 0, 0, contentData);
            }
        }
    }

    public LoaderProductOptions(int appVersion, ContentData contentData, boolean isNotify) {
        Assert.assertNotNull("contentData == null : 4028818A543E058701543E05C7710001", contentData);
        mAppVersion = appVersion;
        mContentData = contentData;
        mIsNotify = isNotify;
    }

    @Override
    public void run() {
        try {
            Content video = mContentData.getVideoForPlay();
            int videoId;
            if (video != null) {
                videoId = video.id;
            } else {
                IContent content = mContentData.getContent();
                videoId = content.getId();
            }
            // When the id is zero or negative, no request is made and no message is sent.
            if (videoId > 0) {
                loadProductOptionsSync(mAppVersion, mContentData, videoId, mIsNotify);
            }
        } catch (IOException | JSONException exc) {
            L.e(exc);
            EventBus.sInstance.sendViewMessage(1092);
        }
    }
}
