/*
 * Renews the given user's active subscription through a RequestRetrier; without a user or an
 * active subscription it does nothing and posts no message. On a returned purchase, the user's
 * subscription options are made to hold just that purchase. The result listener then force-reloads
 * options when the status is true and posts 1231 with the status. The error listener posts 1235
 * with the error container.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

/**
 * @noinspection UnnecessaryLambda
 */
public final class SenderRenewSubscription implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    private final User mUser;

    public SenderRenewSubscription(int appVersion, VersionInfo versionInfo, User user){
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;

        mUser = user;
    }

    @Override
    public final void run() {
        final User user = mUser;
        IviPurchase activeSubscription = null;
        if (user != null) {
            activeSubscription = user.getActiveSubscription();
        }
        if (activeSubscription == null) return;
        final IviPurchase finalActiveSubscription = activeSubscription;

        final Retrier retrier = new RequestRetrier(1) {
            @Override
            public Object doTrying(ErrorContainer errorContainer) throws Exception {
                IviPurchase purchase = Requester.renewSubscription(mAppVersion, finalActiveSubscription, (MapiErrorContainer) errorContainer);
                if (purchase != null) {
                    // mUser is non-null here, because run() returns early when there is no user.
                    final User renewedUser = mUser;
                    if (renewedUser.mSubscriptionOptions != null) {
                        // Existing purchases are replaced, not appended: two old purchases become
                        // one renewed one. With no options object, nothing is stored.
                        renewedUser.mSubscriptionOptions.purchases = new IviPurchase[]{purchase};
                    }
                    return true;
                }
                return false;
            }
        };
        retrier.mOnResultListener = (Retrier.OnResultListener<Boolean>) statusCode -> {
            if (statusCode) {
                // The reload only follows success, while message 1231 is posted for both statuses.
                LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);
            }
            EventBus.getInst().sendViewMessage(1231, statusCode);
        };
        retrier.mOnErrorListener = (Retrier.OnErrorListener<RequestRetrier.MapiErrorContainer>) errorContainer -> EventBus.getInst().sendViewMessage(1235, errorContainer);
        retrier.start();
    }
}
