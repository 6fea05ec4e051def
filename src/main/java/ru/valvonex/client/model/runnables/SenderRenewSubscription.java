/*
 * When run, renews the user's active subscription through a RequestRetrier; it does nothing when
 * the user is null or has no active subscription. Each attempt asks Requester for the renewed
 * purchase and, on success, replaces the user's purchases with it. The result listener then forces
 * a reload of subscription options and posts message 1231 with the success flag. The error
 * listener posts 1235 with the error container.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class SenderRenewSubscription implements Runnable {

    private final User mUser;
    final int mAppVersion;
    final VersionInfo mVersionInfo;

    public SenderRenewSubscription(final int appVersion, final VersionInfo versionInfo, final User user) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mUser = user;
    }

    @Override
    public final void run() {
        final IviPurchase activeSubscription = (mUser != null) ? mUser.getActiveSubscription() : null;
        if (activeSubscription != null) {
            final Retrier retrier = new RequestRetrier(1) {
                @Override
                public final Object doTrying(final Retrier.ErrorContainer errorContainer) throws Exception {
                    final RequestRetrier.MapiErrorContainer mapiErrorContainer = (RequestRetrier.MapiErrorContainer) errorContainer;
                    final IviPurchase renewedSubscription = Requester.renewSubscription(mAppVersion, activeSubscription, mapiErrorContainer);
                    boolean success = false;
                    if (renewedSubscription != null) {
                        if (mUser.mSubscriptionOptions != null) {
                            // The purchases array becomes a single-element array holding only the
                            // renewed subscription. When mSubscriptionOptions is null, the renewal
                            // still counts as success.
                            mUser.mSubscriptionOptions.purchases = new IviPurchase[]{renewedSubscription};
                        }
                        success = true;
                    }
                    return success;
                }
            };
            retrier.mOnResultListener = result -> {
                final Boolean success = (Boolean) result;
                // Unboxing depends on doTrying returning a Boolean, which it does on every path.
                if (success) {
                    LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);
                }

                EventBus.getInst().sendViewMessage(1231, success);
            };
            retrier.mOnErrorListener = (Retrier.OnErrorListener<RequestRetrier.MapiErrorContainer>) errorContainer
                    -> EventBus.getInst().sendViewMessage(1235, errorContainer);
            retrier.start();
        }
    }
}
