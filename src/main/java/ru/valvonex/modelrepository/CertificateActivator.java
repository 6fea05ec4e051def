/*
 * Activates a certificate key on the server with retries, then refreshes the current user's
 * billing data. run() sends the activation through Requester. Certain server error codes end the
 * retrier at once. On success, subscription certificates reload subscription options and payment
 * accounts, and paid certificates reload the balance. The view layer then gets message 1132 with
 * the certificate, or message 1133 with the key and the error container.
 */
package ru.valvonex.modelrepository;

import android.os.Bundle;

import java.io.IOException;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.certificate.IviCertificate;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

public final class CertificateActivator implements Runnable {

    private final String mCertificateKey;
    private final int mAppVersion;
    private final VersionInfo mVersionInfo;

    public CertificateActivator(int appVersion, VersionInfo versionInfo, String certificateKey) {
        mAppVersion = appVersion;
        mVersionInfo = versionInfo;
        mCertificateKey = certificateKey;
    }

    @Override
    public final void run() {
        final Retrier<IviCertificate, MapiErrorContainer> retrier = new RequestRetrier<IviCertificate>() {
            @Override
            public IviCertificate doTrying(ErrorContainer errorCont) throws Exception {
                // Requester.activateCertificate fills this container, so the error code read just
                // below comes from the same call.
                final MapiErrorContainer errorContainer = (MapiErrorContainer) errorCont;
                final IviCertificate cert = Requester.activateCertificate(mAppVersion, mCertificateKey, errorContainer);
                final MapiError error = (MapiError) errorContainer.getErrorCode();
                // Each listed code marks the retrier stopped and returns null, so the attempt ends
                // without a certificate. Any other code, including success, returns whatever
                // activateCertificate produced.
                switch (error) {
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
                return cert;
            }

        };
        // Runs the refreshes only when a user is logged in. Message 1132 is sent in every case,
        // even with no user or a free non-subscription certificate.
        retrier.mOnResultListener = iviCertificate -> {
            final User user = UserControllerImpl.getInstance().getCurrentUser();
            if (user != null) {
                if (iviCertificate.isSubscription()) {
                    // The Observable that loadSubscriptionOptionsForce returns is ignored here. It
                    // is called with inThread false and no listener.
                    LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(false, mAppVersion, mVersionInfo, null);
                    try {
                        final PaymentSystemAccount[] accounts = Requester.getUserPsAccounts(mAppVersion);
                        if (accounts != null) {
                            // A null reply keeps the previous accounts array. Any Exception from
                            // the accounts request is logged and does not block message 1132.
                            user.mPsAccounts = accounts;
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                } else if (iviCertificate.price > 0) {
                    // Only IOException is caught here, so other exceptions from getUserBalance
                    // leave the listener before message 1132 is sent. The settings are saved only
                    // when a balance actually arrives.
                    try{
                        final Balance balance = Requester.getUserBalance(mAppVersion);
                        if (balance != null) {
                            user.setBalance(balance);
                            UserControllerImpl.getInstance().saveUpdatedUserSettings(user);
                        }
                    } catch (IOException e) {
                        L.e(e);
                    }
                }
            }
            EventBus.getInst().sendViewMessage(1132, iviCertificate);
        };
        // The failed key goes into the Bundle under "promo_code". Both int arguments are 0, and
        // the error container travels with it.
        retrier.mOnErrorListener = errorContainer -> {
            final Bundle data = new Bundle();
            data.putString("promo_code", mCertificateKey);
            EventBus.getInst().sendViewMessage(1133, 0, 0, errorContainer, data);
        };
        retrier.start();
    }
}
