/*
 * Refreshes the current user's billing data and saves it; nothing happens when there is no current
 * user. It first loads multipage landing data if none is present. Balance, bank catalog and
 * payment-system accounts are then fetched in separate try blocks, so one failure does not stop
 * the others, and a null result keeps the old value. Finally it forces a subscription-options
 * reload, saves the user settings and sends message 1173.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.BankCatalog;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;

public final class LoaderUserBillingStatus implements Runnable {
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    public LoaderUserBillingStatus(int appVersion, VersionInfo versionInfo) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
    }

    @Override
    public void run() {
        final User user = UserController.getInstance().getCurrentUser();
        if (user != null) {

            if (user.mMultipageLandingPages.isEmpty()) {
                // Runs synchronously on this thread, with an integer read from the app context's
                // resources.
                new LoaderMultipageLandingData(user, mAppVersion, mVersionInfo,
                        EventBus.getInst().mContext.getResources().getInteger(2131427375)).run();
            }

            try {
                final Balance balance = Requester.getUserBalance(mAppVersion);
                if (balance != null) {
                    user.setBalance(balance);
                }
            } catch (Exception e) {
                L.e(e);
            }

            try {
                final BankCatalog bankCatalog = Requester.getBankCatalog(PersistCache.getInstance());
                if (bankCatalog != null) {
                    user.mBankCatalog = bankCatalog;
                }
            } catch (Exception e) {
                L.e(e);
            }

            try {
                final PaymentSystemAccount[] paymentSystemAccounts = Requester.getUserPsAccounts(mAppVersion);
                if (paymentSystemAccounts != null) {
                    user.mPsAccounts = paymentSystemAccounts;
                }
            } catch (Exception e) {
                L.e(e);
            }

            // Runs on this thread before the user settings are saved and message 1173 is sent.
            LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);

            UserController.getInstance().saveUpdatedUserSettings(user);
            EventBus.getInst().sendViewMessage(1173);
        }
    }
}
