/*
 * Loads product options for one content item and publishes them to the view layer. With the
 * subscription flag set, it fetches subscription options through a retrying request and stores
 * them on the content; otherwise it delegates to LoaderProductOptionsForPlayer with the same
 * version and content. In both cases view message 2155 is then sent with the content. For
 * subscriptions it also copies the content's options onto the current user, reports a change in
 * active-subscription state to AppsFlyer, and sends message 1128 with the user.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.AppsFlyerUtils;

public final class LoaderProductOptionsOrSubscription implements Runnable {
    private final int mAppVersion;
    private final ContentData mContentData;
    private final boolean mIsSubscription;

    public LoaderProductOptionsOrSubscription(int appVersion, ContentData contentData, boolean isSubscription) {
        mAppVersion = appVersion;
        mContentData = contentData;
        mIsSubscription = isSubscription;
    }

    @Override
    public void run() {
        if (mIsSubscription) {
            // The value returned by start() is cast back to ProductOptions; doTrying narrows the
            // generic error container to MapiErrorContainer before handing it to the requester.
            final ProductOptions productOptions = (ProductOptions) new RequestRetrier() {
                @Override
                public ProductOptions doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                    final MapiErrorContainer container = (MapiErrorContainer) errorContainer;
                    return Requester.getSubscriptionOptions(mAppVersion, PersistCache.getInstance(), container);
                }
            }.start();
            mContentData.Content.setProductOptions(productOptions);
        } else {
            new LoaderProductOptionsForPlayer(mAppVersion, mContentData).run();
        }

        EventBus.getInst().sendViewMessage(2155, mContentData);

        if (mIsSubscription) {
            final User user = UserController.getInstance().getCurrentUser();

            // The state is captured before the user's options are replaced so that a change can be
            // detected; AppsFlyer receives !oldSubscriptionState, which is true when the user had
            // no active subscription before.
            final boolean oldSubscriptionState = user.hasActiveSubscription();
            user.mSubscriptionOptions = mContentData.Content.getProductOptions();
            if (oldSubscriptionState != user.hasActiveSubscription()) {
                AppsFlyerUtils.sendUserSubscriptionStatus(EventBus.getInst().mContext, !oldSubscriptionState);
            }
            EventBus.getInst().sendViewMessage(1128, user);
        }
    }
}
