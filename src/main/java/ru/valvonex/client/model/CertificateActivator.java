/*
 * Activates a certificate key on the server through a RequestRetrier, then refreshes the current
 * user's data according to what the certificate grants. run() builds the retrier, attaches result
 * and error listeners, and starts it. The retrier's doTrying makes the activation request and
 * stops retrying on a fixed set of error codes. On success, a subscription certificate reloads the
 * subscription options and payment system accounts, while a priced certificate reloads and saves
 * the balance; the certificate is then posted as view message 1132. On failure, the error
 * container and the key are posted as view message 1133.
 */
package ru.valvonex.client.model;

import android.os.Bundle;

import java.io.IOException;

import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.certificate.IviCertificate;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class CertificateActivator implements Runnable {
    final int mAppVersion;
    final VersionInfo mVersionInfo;
    final String mCertificateKey;

    public CertificateActivator(final int appVersion, final VersionInfo versionInfo, final String certificateKey) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mCertificateKey = certificateKey;
    }

    @Override
    public final void run() {
        // ЗАПУСТИТЬ АКТИВАЦИЮ СЕРТИФИКАТА
        final Retrier retrier = new RequestRetrier() {
            @Override
            public final Object doTrying(final Retrier.ErrorContainer container) throws Exception {
                // The cast assumes the retrier hands in a MapiErrorContainer. The same object is
                // passed to the request and is then read by the switch below.
                final MapiErrorContainer errorContainer = (MapiErrorContainer) container;
                // АКТИВИРОВАТЬ СЕРТИФИКАТ
                final IviCertificate iviCertificate = Requester.activateCertificate(mAppVersion, mCertificateKey,
                        errorContainer);
                // при этих ошибках повтор не поможет, прекращаем попытки
                switch (errorContainer.getErrorCode()) {
                    case OPERATION_REQUIRES_BANK_CARD:
                    case CERTIFICATE_IS_ALREADY_USED:
                    case CERTIFICATE_IS_EXPIRED:
                    case ALREADY_DENIED:
                    case OBJECT_FOR_ID_NOT_FOUND:
                    case UNABLE_TO_ACTIVATE_CERTIFICATE:
                    case USER_ALREADY_OWNS:
                    case USER_ALREADY_OWNS_DISCOUNT:
                    case DISCOUNT_NOT_STATED_YET:
                        mIsStopped = true;
                        return null;
                }
                return iviCertificate;
            }
        };
        retrier.mOnResultListener = new Retrier.OnResultListener() {
            @Override
            public final void onResult(final Object object) {
                // This listener expects a non-null IviCertificate, because isSubscription() and
                // price are read from it directly.
                final IviCertificate iviCertificate = (IviCertificate) object;
                final User currentUser = UserController.getInstance().getCurrentUser();
                // With no logged-in user nothing is refreshed, but the certificate is still posted
                // below.
                if (currentUser != null) {
                    if (iviCertificate.isSubscription()) {
                        // This runs synchronously on the current thread, so the accounts are
                        // requested only after the subscription options load has finished.
                        new LoaderUserSubscriptionOptions(mAppVersion, mVersionInfo, currentUser).run();
                        try {
                            final PaymentSystemAccount[] accounts = Requester.getUserPsAccounts(mAppVersion);
                            // A null response keeps the user's existing accounts, and any
                            // exception is only logged.
                            if (accounts != null) {
                                currentUser.mPsAccounts = accounts;
                            }
                        } catch (Exception e) {
                            L.e(e);
                        }
                    } else if (iviCertificate.price > 0) {
                        // Non-subscription certificates with price 0 skip the balance refresh.
                        // Only IOException is caught here, unlike the accounts request above,
                        // which catches any Exception.
                        try {
                            final Balance balance = Requester.getUserBalance(mAppVersion);
                            if (balance != null) {
                                currentUser.setBalance(balance);
                                UserController.getInstance().saveUpdatedUserSettings(currentUser);
                            }
                        } catch (IOException e) {
                            L.e(e);
                        }
                    }
                }
                EventBus.getInst().sendViewMessage(1132, iviCertificate);
            }
        };
        retrier.mOnErrorListener = new Retrier.OnErrorListener() {
            @Override
            public final void onError(final Object object) {
                RequestRetrier.MapiErrorContainer mapiEc = (RequestRetrier.MapiErrorContainer) object;
                Bundle args = new Bundle();
                // The key is attached under "promo_code" so the receiver knows which entered code
                // failed.
                args.putString("promo_code", mCertificateKey);
                EventBus.getInst().sendViewMessage(1133, 0, 0, mapiEc, args);
            }
        };
        retrier.start();
    }
}
