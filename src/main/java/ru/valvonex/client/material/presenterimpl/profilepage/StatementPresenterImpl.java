/*
 * Presenter for requesting a billing statement by email. It validates the typed address, sends it
 * with the current user session and, once the address is accepted, asks for the statement,
 * updating the view through StatementResultListener and tracking each stage with GrootHelper
 * events. statementButtonClicked sends message 12002. handleMessage then receives 12003 and sends
 * 12004, and later receives 12005 or 12006. mEmail, set by setEmail, is the address used in every
 * step, and mDoneRequestBillingStatement decides in stop whether a cancel event is tracked.
 */
package ru.valvonex.client.material.presenterimpl.profilepage;

import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;

import ru.valvonex.client.material.listeners.EmailListener;
import ru.valvonex.client.material.listeners.StatementResultListener;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.profilepage.StatementPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.model.value.PaymentCredentialsData;
import ru.valvonex.models.Period;
import ru.valvonex.client.model.value.RequestBillingStatementData;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.statement.StatementBillingSendSuccessful;
import ru.valvonex.models.groot.statement.StatementCancel;
import ru.valvonex.models.groot.statement.StatementError;
import ru.valvonex.models.groot.statement.StatementErrorPending;
import ru.valvonex.models.groot.statement.StatementPaymentCredentialsSend;
import ru.valvonex.models.groot.statement.StatementPaymentCredentialsTypeIn;
import ru.valvonex.models.user.PaymentCredentials;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class StatementPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements
        StatementPresenter
{

    /**
     * The anonymous listeners read this field when their callback runs rather than copying it when
     * they are created.
     */
    String mEmail;
    private EmailListener mEmailListener;
    private StatementResultListener mStatementResultListener;

    /**
     * Set only after a successful statement reply (12005 with true); until then, stop tracks a
     * cancel event.
     */
    private boolean mDoneRequestBillingStatement = false;

    @Override
    public final void start(MainActivityViewModel mainActivityViewModel, boolean restore) {
        super.start(mainActivityViewModel, restore);
    }

    @Override
    public final void stop() {
        if (!mDoneRequestBillingStatement) {
            // Captured into a final local before the listener is created, so the cancel event
            // records whether an email was present at the moment the screen stopped.
            final boolean isEmptyEmailViewStatement = (mEmail == null || mEmail.isEmpty());
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new StatementCancel(versionUid, versionInfo.subsite_id, isEmptyEmailViewStatement));
                }
            });
        }
        super.stop();
    }

    @Override
    public final void checkValidEmail(final CharSequence s) {
        if (mEmailListener != null) {
            // TextUtils.isEmpty is checked first, so null or empty input is reported invalid
            // without running the pattern.
            boolean isValidEmail = !TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
            mEmailListener.onValidationDone(isValidEmail);
            // The type-in event fires whenever the input has exactly one character. That happens
            // on the first typed character, and again when the field is cleared and retyped or
            // shortened to one character.
            if (s.length() == 1) {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                        GrootHelper.trackGroot(new StatementPaymentCredentialsTypeIn(versionUid, versionInfo.subsite_id));
                    }
                });
            }
        }
    }

    @Override
    public final void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public final void setEmailListener(EmailListener emailListener) {
        mEmailListener = emailListener;
    }

    @Override
    public final void setRequestStatementResultListener(StatementResultListener statementResultListener) {
        mStatementResultListener = statementResultListener;
    }

    @Override
    public final void statementButtonClicked() {
        Assert.assertNotNull(mStatementResultListener);
        // The views are disabled before the request, and each reply branch in handleMessage that
        // has a listener enables them again.
        mStatementResultListener.setStatementViewsEnable(false);
        final String sid = UserController.getInstance().getCurrentUserSession();
        if (mEmail != null) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                    GrootHelper.trackGroot(new StatementPaymentCredentialsSend(versionUid, versionInfo.subsite_id, mEmail));
                }
            });
            EventBus.getInst().sendModelMessage(12002,
                    new PaymentCredentialsData(sid, mEmail, null));
        }

    }

    @Override
    public final void initDefaultEmailData() {
        if (mEmailListener != null) {
            User user = UserController.getInstance().getCurrentUser();
            Assert.assertNotNull(user);
            // A default email is offered only when the current user already has stored payment
            // credentials with an email.
            if (user.payment_credentials != null && user.payment_credentials.email != null) {
                mEmailListener.onDefaultEmail(user.payment_credentials.email);
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Base handling runs first for every message; this method returns false whatever the code.
        super.handleMessage(msg);
        switch (msg.what) {
            case 12003:
                // For this code, obj is expected to be a Boolean.
                boolean isSuccessStatementSendUserEmail = (Boolean) msg.obj;
                if (isSuccessStatementSendUserEmail) {
                    final User user = UserController.getInstance().getCurrentUser();
                    Assert.assertNotNull(user);
                    // Stores the accepted address on the current user, creating PaymentCredentials
                    // when absent, so initDefaultEmailData offers it next time.
                    if (user.payment_credentials != null) {
                        user.payment_credentials.email = mEmail;
                    } else {
                        PaymentCredentials paymentCredentials = new PaymentCredentials();
                        paymentCredentials.email = mEmail;
                        user.payment_credentials = paymentCredentials;
                    }

                    // The session is read here, outside the listener, and captured for the
                    // statement request with Period.ALWAYS.
                    final String sid = UserController.getInstance().getCurrentUserSession();
                    runWithVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                            RequestBillingStatementData dataForStatement = new RequestBillingStatementData(versionUid, sid, Period.ALWAYS);
                            EventBus.getInst().sendModelMessage(12004, dataForStatement);
                        }
                    });
                } else {
                    // On failure, the views are enabled again and the error shown only when a
                    // result listener is set.
                    if (mStatementResultListener != null) {
                        mStatementResultListener.setStatementViewsEnable(true);
                        mStatementResultListener.showErrorDialog();
                    }
                }
                break;
            case 12005:
                if (mStatementResultListener != null) {
                    mStatementResultListener.setStatementViewsEnable(true);
                    boolean isSuccessStatementGetRequestBillingStatement = (Boolean) msg.obj;
                    if (isSuccessStatementGetRequestBillingStatement) {
                        runWithVersionInfo(new SimpleVersionInfoListener() {
                            @Override
                            public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                                GrootHelper.trackGroot(new StatementBillingSendSuccessful(versionUid, versionInfo.subsite_id, mEmail));
                            }
                        });
                        mStatementResultListener.showDoneDialog(mEmail);
                        // Marks completion so that stop no longer tracks a cancel event.
                        mDoneRequestBillingStatement = true;
                    } else {
                        runWithVersionInfo(new SimpleVersionInfoListener() {
                            @Override
                            public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                                GrootHelper.trackGroot(new StatementError(versionUid, versionInfo.subsite_id));
                            }
                        });
                        mStatementResultListener.showErrorDialog();
                    }
                }
                break;
            case 12006:
                // The pending error is tracked even without a result listener; enabling the views
                // and showing the dialog need one.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int versionUid, VersionInfo versionInfo) {
                        GrootHelper.trackGroot(new StatementErrorPending(versionUid, versionInfo.subsite_id));
                    }
                });
                if (mStatementResultListener != null) {
                    mStatementResultListener.setStatementViewsEnable(true);
                    mStatementResultListener.showErrorWaitingDialog();
                }
                break;
        }
        return false;
    }

    @Override
    public final void setSubscriptionEventListener(SubscriptionEventListener subscriptionEventListener) {
    }


}
