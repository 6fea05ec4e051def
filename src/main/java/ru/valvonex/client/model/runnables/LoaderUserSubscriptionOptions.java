/*
 * Fetches the current user's subscription product options from the server through a RequestRetrier
 * and reports the outcome to an OnPurchaseOptionLoadListener. run() triggers a blocking forced
 * reload. On a failed load that carries an error, it logs the error and posts view message 1092.
 * loadSubscriptionOptions answers from the options already stored on the user when a minimal
 * option or an active subscription exists, and otherwise falls back to a forced load started with
 * startInThread. A successful forced load writes the fetched options into the user's
 * mSubscriptionOptions, may report a subscription status change to AppsFlyer, and posts view
 * message 1128 with the user.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class LoaderUserSubscriptionOptions implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;
    private final User mUser;

    /**
     * The load reads the user from UserController at run time, not from this argument.
     */
    public LoaderUserSubscriptionOptions(int appVersion, VersionInfo versionInfo, User user) {
        Assert.assertNotNull("versionInfo == null : 40281A81547CE53E01547D44FE530001", versionInfo);
        Assert.assertNotNull("user == null : 4028818A53CCED640153CCED64910000", user);

        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mUser = user;
    }

    @Override
    public final void run() {
        // Runs with async false, so the retrier is started with start() on the calling thread. The
        // success callback is empty because the forced load has already stored the options and
        // posted 1128.
        loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, new OnPurchaseOptionLoadListener() {
            @Override
            public final void onPurchaseOptionLoaded(int appVersion, VersionInfo versionInfo, ProductOptions productOptions, PurchaseOption purchaseOption) {
            }

            @Override
            public final void onPurchaseOptionLoadFailed(VersionInfo versionInfo, RequestRetrier.MapiErrorContainer errorContainer) {
                // Only a failure that actually carries an error is logged and surfaced as 1092.
                if (errorContainer.hasError()) {
                    L.d(errorContainer.getErrorCode() + " " + errorContainer.getMessage());
                    EventBus.getInst().sendViewMessage(1092);
                }
            }
        });
    }

    public interface OnPurchaseOptionLoadListener {
        void onPurchaseOptionLoaded(int appVersion, VersionInfo versionInfo, ProductOptions productOptions, PurchaseOption selectedOption);

        void onPurchaseOptionLoadFailed(VersionInfo versionInfo, RequestRetrier.MapiErrorContainer errorContainer);
    }

    /**
     * When no user is logged in, this does nothing and the listener is never called.
     */
    public static void loadSubscriptionOptions(final int appVersion, VersionInfo versionInfo, OnPurchaseOptionLoadListener listener) {
        final User currentUser = UserController.getInstance().getCurrentUser();
        if (currentUser != null) {
            ProductOptions subscriptionOption = currentUser.getSubscriptionOptions();
            PurchaseOption purchaseOption = currentUser.getMinSubscriptionOption();
            // The stored options are used when a minimal option is stored or a subscription is
            // active. In the second case purchaseOption can still be null and is passed on as
            // null.
            if (purchaseOption != null || currentUser.getActiveSubscription() != null) { //если способ оплаты уже сохранен или у пользователя есть активная подписка
                // Whenever the cached path is taken, the stored options are required to be
                // present.
                Assert.assertNotNull(subscriptionOption);
                listener.onPurchaseOptionLoaded(appVersion, versionInfo, subscriptionOption, purchaseOption);
            } else {
                // Nothing is cached yet, so fetch from the server in a separate thread.
                loadSubscriptionOptionsForce(true, appVersion, versionInfo, listener);
            }
        }
    }

    /**
     * Does nothing when there is no current user. The listener may be null; the user update and
     * the bus messages still happen, and only the callbacks are dropped.
     */
    public static void loadSubscriptionOptionsForce(boolean async, final int appVersion, final VersionInfo versionInfo, final OnPurchaseOptionLoadListener listener) {
        final User currentUser = UserController.getInstance().getCurrentUser();
        if (currentUser != null) {
            RequestRetrier<ProductOptions> requestRetrier = new RequestRetrier<ProductOptions>() {
                @Override
                protected ProductOptions doTrying(final Retrier.ErrorContainer container) throws Exception {
                    final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) container;
                    PersistCache.getInstance();
                    // A null result leaves the user untouched and is returned unchanged to the
                    // retrier.
                    ProductOptions subscriptionOptions = Requester.getSubscriptionOptionsWithChangeCard(appVersion, errorContainer);
                    if (subscriptionOptions != null) {

                        EventBus bus = EventBus.getInst();

                        // Takes a snapshot of the old options and status before they are
                        // overwritten, so a change can be detected below.
                        ProductOptions oldSubscriptionOptions = currentUser.getSubscriptionOptions();
                        boolean oldHasActiveSubscription = currentUser.hasActiveSubscription();

                        currentUser.mSubscriptionOptions = subscriptionOptions;

                        // Skips the analytics report if a different user became current while the
                        // request was in flight.
                        boolean needNotifySub = (UserController.getInstance().getCurrentUser() == currentUser);
                        if (needNotifySub) {
                            boolean currentHasActiveSubscription = currentUser.hasActiveSubscription();
                            // Reports only a first load of options or a flip in active status. For
                            // example, old false and new true sends true, while old true and new
                            // true with options already present sends nothing.
                            needNotifySub = (oldSubscriptionOptions == null && subscriptionOptions != null) || (oldHasActiveSubscription != currentHasActiveSubscription);
                            if (needNotifySub) {
                                AppsFlyerUtils.sendUserSubscriptionStatus(bus.mContext, currentHasActiveSubscription);
                            }
                        }

                        // Posted after every non-null fetch, whether or not the status changed.
                        bus.sendViewMessage(1128, currentUser);
                    }
                    return subscriptionOptions;
                }
            };
            requestRetrier.mOnResultListener = productOptions -> {
                if (listener != null) {
                    // The first purchase option becomes the selected one; a null or empty array
                    // gives null.
                    PurchaseOption selectedOption = ArrayUtils.isEmpty(productOptions.purchase_options) ? null : productOptions.purchase_options[0];
                    listener.onPurchaseOptionLoaded(appVersion, versionInfo, productOptions, selectedOption);
                }
            };
            requestRetrier.mOnErrorListener = (Retrier.OnErrorListener) errorContainer -> {
                if (listener != null) {
                    listener.onPurchaseOptionLoadFailed(versionInfo, errorContainer);
                }
            };
            if (async) {
                requestRetrier.startInThread();
            } else {
                requestRetrier.start();
            }
        }
    }
}
