/*
 * Loads purchase options for a content item and stores them on the item and on its video-for-play
 * when that is set. It also sends them in model message 12001, keyed by the item's offline-file
 * key. The runnable path picks the video-for-play id when present, always notifies the view with
 * 2155, and reports errors as 1092. A static asynchronous path uses the content id, skips 2155,
 * and calls back on the UI thread through a SimpleRetrier. Other static overloads return options
 * directly to synchronous callers.
 */
package ru.valvonex.client.model.runnables;

import android.util.Pair;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.tools.retrier.SimpleRetrier;
import ru.valvonex.utils.Assert;

public class LoaderProductOptions implements Runnable {

    private final int mAppVersion;
    private final ContentData mContentData;
    private final boolean mIsNotify;

    public LoaderProductOptions(final int appVersion, final ContentData contentData) {
        Assert.assertNotNull("contentData == null : 4028818A543E058701543E05C7710001", contentData);
        mAppVersion = appVersion;
        mContentData = contentData;
        // The only constructor fixes this to true, so every runnable instance notifies the view.
        mIsNotify = true;
    }

    private static void loadProductOptionsSync(final int appVersion,
                                               final ContentData contentData,
                                               final int contentId,
                                               final boolean isNotify) throws IOException, JSONException {
        try {
            final IContent content = contentData.getContent();
            // The allow-download flag is passed as needAllExceptBought, so downloadable items ask
            // for all options except those already bought.
            final ProductOptions productOptions = loadProductOptions(appVersion, contentId, content.isAllowDownload());

            if (productOptions != null) {
                content.setProductOptions(productOptions);
                if (contentData.getVideoForPlay() != null) {
                    contentData.getVideoForPlay().productOptions = productOptions;
                }
                EventBus.getInst().sendModelMessage(12001, new Pair<>(OfflineFile.getKey(new Video(content)), content.getProductOptions()));
            }
        } finally {
            if (isNotify) {
                EventBus.getInst().sendViewMessage(2155, contentData);
            }
        }
    }

    /**
     * Loads product options for the content
     *
     * @param appVersion is applicationVersion for throwing exact it for API request
     * @param contentId  Content ID
     * @return loaded product options
     */
    public static ProductOptions loadProductOptions(final int appVersion, final int contentId) throws IOException, JSONException {
        // Delegates with needAllExceptBought set to false.
        return loadProductOptions(appVersion, contentId, false);
    }

    public static ProductOptions loadProductOptions(final int appVersion, final int contentId, final boolean needAllExceptBought) throws IOException, JSONException {
        PersistCache.getInstance();
        return Requester.getContentPurchaseOptions(appVersion, contentId, needAllExceptBought);
    }

    public static void loadProductOptions(final int appVersion, final ContentData contentData, final ProductOptionsLoadedListener listener) {
        final Retrier<Boolean> loader = new SimpleRetrier() {
            @Override
            protected Boolean doTrying() throws Exception {
                // Uses the content id, not the video-for-play id, and passes false so no 2155 is
                // sent.
                loadProductOptionsSync(appVersion, contentData, contentData.getContent().getId(), false);
                return true;
            }
        };
        loader.mOnResultListener = (ignore) -> {
            if (listener != null) {
                // A null listener skips the callback; otherwise the callback runs on the UI
                // thread.
                BaseUtils.runOnUiThread(listener::onProductOptionsLoaded);
            }
        };
        loader.startAsync(null);
    }

    @Override
    public void run() {
        try {
            final int id = getIdForProductOptions();
            // An id of zero or below skips loading and sends no message at all.
            if (id > 0) {
                loadProductOptionsSync(mAppVersion, mContentData, id, mIsNotify);
            }
        } catch (IOException | JSONException e) {
            L.e(e);
            EventBus.getInst().sendViewMessage(1092);
        }
    }

    public final int getIdForProductOptions() {
        // Example: with a video for play of id 42 the result is 42; without one, the content's own
        // id is used.
        return mContentData.getVideoForPlay() != null ? mContentData.getVideoForPlay().id : mContentData.getContent().getId();
    }

    public interface ProductOptionsLoadedListener {
        void onProductOptionsLoaded();
    }
}
