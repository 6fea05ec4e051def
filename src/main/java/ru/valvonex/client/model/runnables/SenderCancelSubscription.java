/*
 * Cancels the user's active subscription on the server and posts 1171 with a boolean. Without a
 * user or an active subscription, no request is made and 1171 carries false. After a successful
 * cancel, it reloads the subscription options synchronously with no listener, then posts whether
 * renewal is now disabled.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class SenderCancelSubscription implements Runnable {
    private final User mUser;
    private final VersionInfo mVersionInfo;
    private final int mAppVersion;

    /**
     * для того, чтобы выполнить действие отмены подписки, необхоимо:
     * 0)иметь пользователя
     * 1)иметь у пользователя активную подписку
     *
     * @param appVersion
     * @param versionInfo
     * @param user
     */
    public SenderCancelSubscription(final int appVersion, final VersionInfo versionInfo, final User user) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mUser = user;
    }

    @Override
    public final void run() {
        // A null user is handled the same way as a user with no active subscription.
        IviPurchase activeSubscription = mUser != null ? mUser.getActiveSubscription() : null;
        if (activeSubscription != null) {
            final IviPurchase purchase = activeSubscription;
            new RequestRetrier() {
                @Override
                public Object doTrying(final Retrier.ErrorContainer container) throws Exception {
                    final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) container;
                    boolean result = false;
                    IviPurchase resultValue = Requester.cancelSubscription(mAppVersion, purchase, errorContainer);
                    if (resultValue != null) {
                        // Runs inside doTrying with async false, so the options reload is made
                        // before 1171 is posted.
                        LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);

                        // True when the returned purchase no longer has renewal enabled.
                        EventBus.getInst().sendViewMessage(1171, !resultValue.isRenewEnable());
                        result = true;
                    }
                    // When the cancel returns no purchase, false is returned and nothing is posted
                    // from here.
                    return result;
                }
            }.start();
        } else {
            EventBus.getInst().sendViewMessage(1171, false);
        }
    }
}
