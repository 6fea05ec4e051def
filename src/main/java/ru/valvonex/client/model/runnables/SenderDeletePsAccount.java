/*
 * Deletes the user's Ps account with the given id through a RequestRetrier built with 1, then
 * refreshes the subscription options and the user's mPsAccounts. It posts 1233 when deletion
 * returns true, 1234 when it returns false, and 1234 with the error container when the retrier
 * reports an error.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class SenderDeletePsAccount implements Runnable {
    final int mAppVersion;
    final VersionInfo mVersionInfo;
    private final long mPsId;

    public SenderDeletePsAccount(final int appVersion, final VersionInfo versionInfo, final long psId) {
        mAppVersion = appVersion;
        mPsId = psId;
        mVersionInfo = versionInfo;
    }

    @Override
    public final void run() {
        final Retrier retrier = new RequestRetrier(1) {
            @Override
            protected Object doTrying(final Retrier.ErrorContainer container) throws Exception {
                final RequestRetrier.MapiErrorContainer errorContainer = (RequestRetrier.MapiErrorContainer) container;
                return Requester.deleteUserPsSystem(mAppVersion, mPsId, errorContainer);
            }
        };
        // The result is unboxed as boolean, so the cast throws if it is null or not a Boolean.
        retrier.mOnResultListener = result -> {
            final boolean res = (boolean) result;
            User mUser = UserController.getInstance().getCurrentUser();
            // The options are reloaded synchronously even when deletion returned false.
            LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);
            if (res && mUser != null) {
                try {
                    // A failed refresh of the account list is only logged; the success message is
                    // still sent.
                    mUser.mPsAccounts = Requester.getUserPsAccounts(mAppVersion);
                } catch (Exception e) {
                    L.e(e);
                }
            }
            EventBus.getInst().sendViewMessage(res ? 1233 : 1234);
        };
        // The error is logged and handed to the view along with 1234.
        retrier.mOnErrorListener = (Retrier.OnErrorListener<RequestRetrier.MapiErrorContainer>) errorContainer -> {
            L.e(errorContainer.toString());
            EventBus.getInst().sendViewMessage(1234, errorContainer);
        };
        retrier.start();
    }
}
