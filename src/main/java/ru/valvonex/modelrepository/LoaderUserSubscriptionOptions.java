/*
 * Loads subscription options with retries and writes them to the current user. It reports the
 * outcome in two ways: a BehaviorSubject of Boolean and an optional OnPurchaseOptionLoadListener.
 * The true value is emitted from inside the attempt, once options arrive for a user that is still
 * current. The false value comes from the retrier's error listener. inThread chooses between
 * startInThread() and start().
 */
package ru.valvonex.modelrepository;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

@Deprecated
public final class LoaderUserSubscriptionOptions {

    /**
     * Callback pair for loadSubscriptionOptionsForce. It receives either the loaded options or the
     * retrier's error container.
     */
    public interface OnPurchaseOptionLoadListener {
        void onPurchaseOptionLoaded(final ProductOptions options);
        void onPurchaseOptionLoadFailed(MapiErrorContainer errorContainer);
    }

    /**
     * The returned subject emits true only when options are non-null and the user has not changed,
     * and false only on retrier error. A null reply without an error emits nothing.
     */
    @Deprecated
    public static Observable<Boolean> loadSubscriptionOptionsForce(boolean inThread, int appVersion, VersionInfo versionInfo, OnPurchaseOptionLoadListener listener) {
        final BehaviorSubject<Boolean> resultSubject = BehaviorSubject.create();
        final RequestRetrier<ProductOptions> retrier = new RequestRetrier<ProductOptions>() {
            @Override
            public ProductOptions doTrying(ErrorContainer errorCont) throws Exception {
                ProductOptions options = null;
                final MapiErrorContainer errorContainer = (MapiErrorContainer) errorCont;
                options = Requester.getSubscriptionOptionsWithChangeCard(appVersion, errorContainer);
                if (options != null) {
                    final UserController userController = UserControllerImpl.getInstance();
                    final User user = userController.getCurrentUser();
                    // The old options and active status are captured before the overwrite, so the
                    // status report below can compare them.
                    final ProductOptions oldOptions = user.getSubscriptionOptions();
                    final boolean hasActiveSubscription = user.hasActiveSubscription();
                    userController.setSubscriptionOptions(options);
                    user.mSubscriptionOptions = options;
                    if (userController.getCurrentUser() == user) {
                        final boolean hasActiveSubscriptionNew = user.hasActiveSubscription();
                        // Reports the new status when the user had no options before or the active
                        // flag flipped. Example: old options null and the new flag false sends
                        // false.
                        if (oldOptions == null && options != null
                                || hasActiveSubscription != hasActiveSubscriptionNew) {
                            AppsFlyerUtils.sendUserSubscriptionStatus(EventBus.getInst().mContext, hasActiveSubscriptionNew);
                        }
                    }
                    // Message 1128 and the true value are tied to the same current-user check. If
                    // the user switched during the request, neither is produced.
                    if (userController.getCurrentUser() == user) {
                        Assert.assertNotNull(userController.getSubscriptionOptions());
                        EventBus.getInst().sendViewMessage(1128, user);
                        resultSubject.onNext(true);
                    }
                }
                return options;
            }
        };
        // Without a listener a successful load only fills the subject. The options passed on are
        // the same object that was already stored on the user.
        retrier.mOnResultListener = options -> {
            if (listener != null) {
                final boolean isemptyOptions = ArrayUtils.isEmpty(options.purchase_options);
                listener.onPurchaseOptionLoaded(options);
            }
        };
        retrier.mOnErrorListener = errorContainer -> {
            // false is emitted before the listener hears of the failure.
            resultSubject.onNext(false);
            if (listener != null) {
                listener.onPurchaseOptionLoadFailed(errorContainer);
            }
        };
        if (inThread) {
            retrier.startInThread();
        } else {
            retrier.start();
        }
        return resultSubject;
    }
}
