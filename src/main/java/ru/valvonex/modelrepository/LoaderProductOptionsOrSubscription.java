/*
 * Loads purchase options for one piece of content on the calling thread. For subscriptions it uses
 * a retried subscription-options request; otherwise it runs LoaderProductOptionsForPlayer
 * directly. It posts message 2155 with the content data. In the subscription case it then copies
 * the options onto the current user and reports a change in subscription status. If the user has
 * not changed in the meantime, it posts message 1128.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.groot.utils.AppsFlyerUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class LoaderProductOptionsOrSubscription implements Runnable {
    private final ContentData mContentData;
    private final boolean mIsSubscription;
    private final int mAppVersion;

    public LoaderProductOptionsOrSubscription(int appVersion, ContentData contentData, boolean isSubscription) {
        mAppVersion = appVersion;
        mContentData = contentData;
        mIsSubscription = isSubscription;
    }

    @Override
    public final void run() {
        if (mIsSubscription) {
            // start() returns the retrier's result. That value, null included, replaces the
            // content's product options.
            ProductOptions options = new RequestRetrier<ProductOptions>() {
                @Override
                public ProductOptions doTrying(ErrorContainer errorCont) throws Exception {
                    final MapiErrorContainer errorContainer = (MapiErrorContainer) errorCont;
                    return Requester.getSubscriptionOptions(mAppVersion, errorContainer);
                }
            }.start();
            mContentData.Content.setProductOptions(options);
        } else {
            // run() is called directly, not on a new thread, so the player options are loaded
            // before message 2155 goes out.
            new LoaderProductOptionsForPlayer(mAppVersion, mContentData).run();
        }

        EventBus.getInst().sendViewMessage(2155, mContentData);
        // The user update is skipped when the subscription request gave no options.
        if (mIsSubscription && mContentData.Content.getProductOptions() != null) {
            final UserController userController = UserControllerImpl.getInstance();
            final User user = userController.getCurrentUser();
            // The status is read before the options are replaced, so a change can be detected.
            // Example: false before and true after sends true, which is !false, to AppsFlyerUtils.
            final boolean hasActiveSubscription = user.hasActiveSubscription();
            userController.setSubscriptionOptions(mContentData.Content.getProductOptions());
            user.mSubscriptionOptions = mContentData.Content.getProductOptions();
            if (hasActiveSubscription != user.hasActiveSubscription()) {
                AppsFlyerUtils.sendUserSubscriptionStatus(EventBus.getInst().mContext, !hasActiveSubscription);
            }
            // Message 1128 is posted only if the current user is still the object updated above.
            if (userController.getCurrentUser() == user) {
                Assert.assertNotNull(userController.getSubscriptionOptions());
                EventBus.getInst().sendViewMessage(1128, user);
            }
        }

    }
}
