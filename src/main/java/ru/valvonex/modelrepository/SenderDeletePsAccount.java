/*
 * Deletes the user's pay system account with the given id through a RequestRetrier, then reacts in
 * listeners. The result listener force-reloads subscription options, refreshes the current user's
 * account list when the deletion succeeded, and posts 1233 or 1234. The error listener logs the
 * container and posts 1234 with it.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

/**
 * @noinspection UnnecessaryLambda
 */
public final class SenderDeletePsAccount implements Runnable {
    private final int mAppVersion;
    private final long mPsId;
    private final VersionInfo mVersionInfo;

    public SenderDeletePsAccount(int appVersion, VersionInfo versionInfo, long psId) {
        mAppVersion = appVersion;
        mPsId = psId;
        mVersionInfo = versionInfo;
    }

    @Override
    public final void run() {
        final Retrier deleteRetrier = new RequestRetrier(1) {
            @Override
            public Object doTrying(ErrorContainer errorContainer) throws Exception {
                return Requester.deleteUserPsSystem(mAppVersion, mPsId, (MapiErrorContainer) errorContainer);
            }
        };
        deleteRetrier.mOnResultListener = (Retrier.OnResultListener<Boolean>) statusCode -> {
            final User currentUser = UserControllerImpl.getInstance().getCurrentUser();
            // Options are reloaded for either status, and before the account list refresh.
            LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);

            if (statusCode && currentUser != null) {
                // A failed refresh is only logged: mPsAccounts keeps its old value and the message
                // still goes out.
                try {
                    currentUser.mPsAccounts = Requester.getUserPsAccounts(mAppVersion);
                } catch (Exception e) {
                    L.e(e);
                }
            }
            EventBus.getInst().sendViewMessage(statusCode ? 1233
                    : 1234);
        };
        deleteRetrier.mOnErrorListener = (Retrier.OnErrorListener<RequestRetrier.MapiErrorContainer>) errorContainer -> {
            L.e(errorContainer.toString());
            EventBus.getInst().sendViewMessage(1234, errorContainer);
        };
        // start() is called last, so both listeners are already assigned when it runs.
        deleteRetrier.start();
    }
}
