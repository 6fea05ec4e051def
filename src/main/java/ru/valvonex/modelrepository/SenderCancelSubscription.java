/*
 * Cancels the given user's active subscription. With no user or no active subscription it posts
 * view message 1171 with false at once. Otherwise a RequestRetrier sends the cancel request by
 * subscription id. When a purchase comes back, it force-reloads the subscription options and posts
 * 1171 carrying whether renewal is now off.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class SenderCancelSubscription implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    private final User mUser;

    public SenderCancelSubscription(int appVersion, VersionInfo versionInfo, User user){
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
        if (activeSubscription == null) {
            EventBus.getInst().sendViewMessage(1171, Boolean.FALSE);
            return;
        }
        // A separate final copy is needed because activeSubscription is reassigned, so the
        // anonymous class cannot capture it directly.
        final IviPurchase finalActiveSubscription = activeSubscription;

        new RequestRetrier() {
            @Override
            public Object doTrying(ErrorContainer errorContainer) throws Exception {
                IviPurchase purchase = Requester.cancelSubscription(mAppVersion, finalActiveSubscription.id, (MapiErrorContainer) errorContainer);
                if (purchase != null) {
                    LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);
                    // The flag is inverted: a returned purchase with renewal disabled posts true.
                    EventBus.getInst().sendViewMessage(1171, !purchase.isRenewEnable());
                    return true;
                }
                return false;
            }
        }.start();
    }
}
