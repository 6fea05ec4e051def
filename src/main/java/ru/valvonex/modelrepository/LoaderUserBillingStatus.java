/*
 * Refreshes the current user's bank catalog, payment accounts and subscription options, all on the
 * calling thread. It then returns a BehaviorSubject that already holds one Boolean. The result is
 * true only if a user exists, neither request threw, and subscription loading reported true.
 */
package ru.valvonex.modelrepository;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ru.valvonex.auth.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.BankCatalog;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;

@Deprecated
public final class LoaderUserBillingStatus {

    @Deprecated
    public static Observable<Boolean> refreshUserBillingStatus(UserController userController, int appVersion, VersionInfo versionInfo) {
        // The value is pushed before the subject is returned. Because a BehaviorSubject replays
        // its latest value, later subscribers still receive it.
        final BehaviorSubject<Boolean> resultSubject = BehaviorSubject.create();
        final User currUser = userController.getCurrentUser();
        // Stays false when there is no current user, and then nothing is requested.
        boolean loadingResult = false;
        if (currUser != null) {
            // A request that throws clears this flag. A null reply keeps the user's old value and
            // leaves the flag set.
            boolean fillUserBillingData = true;
            // Callers must have selected an active profile, meaning mActiveProfileId is not -1.
            Assert.assertTrue(" active profile must be selected ", currUser.mActiveProfileId != -1);
            try {
                BankCatalog bankCatalog = Requester.getBankCatalog();
                if (bankCatalog != null) {
                    currUser.mBankCatalog = bankCatalog;
                }
            } catch (Exception e) {
                L.e(e);
                fillUserBillingData = false;
            }

            try {
                PaymentSystemAccount[] accounts = Requester.getUserPsAccounts(appVersion);
                if (accounts != null) {
                    currUser.mPsAccounts = accounts;
                }
            } catch (Exception e) {
                L.e(e);
                fillUserBillingData = false;
            }

            final Observable<Boolean> successSubscriptionsLoading = LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, appVersion, versionInfo, null);
            // The user settings are saved after the subscription load has been started but before
            // its outcome is read.
            userController.saveUpdatedUserSettings(currUser);
            // The && short-circuits. If a billing request failed, blockingFirst is never called.
            // Otherwise it waits for the first value that loadSubscriptionOptionsForce emits.
            loadingResult = fillUserBillingData && successSubscriptionsLoading.blockingFirst();

        }
        resultSubject.onNext(loadingResult);
        return resultSubject;
    }

}
