/*
 * Backs the payment credentials screen, whose behaviour branches on mScreenType: 0 and 1 track
 * different Groot events, and 1 also rules out phone input and prefilled values. Each text change
 * sets mCurrentValue and mCredentialType and enables the button for a valid e-mail. It also
 * enables it for a phone when paywall is off and the screen type is not 1. saveCredentials sends
 * those two fields through SavePaymentCredentialsUseCase. SaveCredentialsObserver then returns a
 * result to the target fragment or shows the success screen, and sets mChangeCredentialsSuccess so
 * unbind skips its close or cancel event.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase;
import ru.valvonex.client.tv.presentation.ui.fragment.statement.StatementSuccessFragment;
import ru.valvonex.client.utils.PaymentUtils;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.user.User;
import ru.valvonex.client.utils.PhoneUtils;

public final class StatementPresenterImpl extends StatementPresenter {

    final Navigator mNavigator;
    private final VersionInfoProvider.Runner mRunner;
    final SavePaymentCredentialsUseCase mSavePaymentCredentialsUseCase;
    final UserController mUserController;

    /**
     * Fixed at construction; the code handles 0 and 1, and any other value skips all
     * screen-specific tracking and the success navigation.
     */
    final int mScreenType;
    /**
     * 1 means the text matched the e-mail pattern and 2 a phone; it starts at 0 and keeps its last
     * value when the text turns invalid.
     */
    int mCredentialType;
    String mCurrentValue = "";
    private boolean mSendGrootTypeInEvent = true;
    boolean mChangeCredentialsSuccess = false;
    boolean mIsPaywall = false;

    StatementPresenterImpl(final Navigator navigator,
                           VersionInfoProvider.Runner runner,
                           SavePaymentCredentialsUseCase savePaymentCredentialsUseCase,
                           UserController userController,
                           int screenType) {
        mNavigator = navigator;
        mRunner = runner;
        mSavePaymentCredentialsUseCase = savePaymentCredentialsUseCase;
        mUserController = userController;
        mScreenType = screenType;
        // mIsPaywall stays false until the runner delivers versionInfo; while it is true, only
        // e-mail input can enable the button.
        mRunner.withVersion((version, versionInfo) -> { mIsPaywall = versionInfo.paywall; });
    }

    @Override
    public void onFieldTextChange(CharSequence text) {
        mCurrentValue = text.toString();
        boolean isValidCredentials = false;
        if (!TextUtils.isEmpty(mCurrentValue) && Patterns.EMAIL_ADDRESS.matcher(mCurrentValue).matches()) {
            mCredentialType = 1;
            isValidCredentials = true;
        } else if (!mIsPaywall) {
            final String currentPhone = PhoneUtils.getCorrectPhone(mCurrentValue);
            if (currentPhone != null && mScreenType != 1) {
                mCredentialType = 2;
                isValidCredentials = true;
            }
        }
        if (isValidCredentials) {
            mView.enableButton();
        } else {
            mView.disableButton();
        }
        // Fires at most once per presenter, on screen type 0, when the text becomes exactly one
        // character long; a value that never has one character does not trigger it.
        if (mScreenType == 0
                && mCurrentValue.length() == 1
                && mSendGrootTypeInEvent) {
            mSendGrootTypeInEvent = false;
            GrootHelper.trackGroot(new GrootTrackData("payment_credentials_typein", new HashMap<>()));
        }
    }

    @Override
    public void saveCredentials() {
        mView.showLoading();
        mRunner.withVersion((version, versionInfo) -> {
            // Any credential type other than 1, including the initial 0, is sent as TYPE_PHONE;
            // the flag passed along is true only on screen type 1.
            final boolean isPurchaseActivity = mScreenType == 1;
            mSavePaymentCredentialsUseCase.execute(new SaveCredentialsObserver(), new SavePaymentCredentialsUseCase.Params(mCredentialType == 1 ? SavePaymentCredentialsUseCase.Params.TYPE_EMAIL : SavePaymentCredentialsUseCase.Params.TYPE_PHONE, mCurrentValue, isPurchaseActivity));
        });
    }

    @Override
    public void dispose() {
        mSavePaymentCredentialsUseCase.dispose();
    }

    /**
     * After leaving without a successful save, screen type 0 tracks payment_credentials_close and
     * 1 tracks billingstatement_cancel, each with is_empty true when no text was entered.
     */
    @Override
    public void unbind() {
        super.unbind();
        if (!mChangeCredentialsSuccess) {
            if (mScreenType == 0) {
                if (!mChangeCredentialsSuccess) {
                    final Map<String, Object> params = new HashMap<>();
                    if (mCurrentValue.isEmpty()) {
                        params.put("is_empty", true);
                    }
                    GrootHelper.trackGroot(new GrootTrackData("payment_credentials_close", params));
                }
            } else if (mScreenType == 1) {
                if (!mChangeCredentialsSuccess) {
                    final Map<String, Object> params = new HashMap<>();
                    if (mCurrentValue.isEmpty()) {
                        params.put("is_empty", true);
                    }
                    GrootHelper.trackGroot(new GrootTrackData("billingstatement_cancel", params));
                }
            }
        }
    }

    @Override
    public void initialize(Void o) {
        // Old credentials are prefilled only when the screen type is not 1 and the stored value is
        // non-empty; prefilling also turns off the typein event.
        final String oldCredentials = PaymentUtils.getPaymentCredentials(mUserController.getCurrentUser());
        if (mScreenType != 1 && !oldCredentials.isEmpty()) {
            mSendGrootTypeInEvent = false;
            mView.setOldCredentials(oldCredentials);
        }
        GrootHelper.setCurrentPage("payment_credentials");
        if (mScreenType == 0) {
            GrootHelper.setCurrentBlockId("content");
            final Map<String, Object> params = new HashMap<>();
            // The open event carries is_empty true whenever no text change has set a value before
            // initialize.
            if (mCurrentValue.isEmpty()) {
                params.put("is_empty", true);
            }
            GrootHelper.trackGroot(new GrootTrackData("payment_credentials_open", params));
        } else if (mScreenType == 1) {
            GrootHelper.setCurrentBlockId("menu_purchase");
        }
    }

    final class SaveCredentialsObserver extends DefaultObserver<Boolean> {

        @Override
        public void onError(Throwable e) {
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }

        @Override
        public void onNext(Boolean success) {
            // Setting mChangeCredentialsSuccess here makes any later unbind skip its close or
            // cancel event.
            if (success) {
                mView.hideLoading();
                mChangeCredentialsSuccess = true;
                switch (mScreenType) {
                    case 0:
                        final Map<String, Object> params = new HashMap<>();
                        if (mCredentialType == 1) {
                            params.put("email", mCurrentValue);
                        } else if (mCredentialType == 2) {
                            params.put("phone", mCurrentValue);
                        }
                        GrootHelper.trackGroot(new GrootTrackData("payment_credentials_send", params));
                        final User currentUser = mUserController.getCurrentUser();
                        // Only the credential just saved stays on the current user: saving an
                        // e-mail clears msisdn, and saving a phone clears email.
                        if (mCredentialType == 1) {
                            currentUser.payment_credentials.msisdn = null;
                        } else if (mCredentialType == 2) {
                            currentUser.payment_credentials.email = null;
                        }
                        // Report success to the fragment that opened this screen, then close it
                        final Intent intent = new Intent();
                        intent.putExtra("key_success", true);
                        final Fragment currentFragment = mNavigator.getCurrentFragment();
                        // Result code -1 is Activity.RESULT_OK; the target fragment gets
                        // key_success true with its target request code, and popBackStack then
                        // removes this screen.
                        currentFragment.getTargetFragment()
                                .onActivityResult(currentFragment.getTargetRequestCode(), -1, intent);
                        currentFragment.getParentFragmentManager().popBackStack();
                        break;
                    case 1:
                        final Map<String, Object> purchasesParams = new HashMap<>();
                        if (mCredentialType == 1) {
                            purchasesParams.put("email", mCurrentValue);
                        } else if (mCredentialType == 2) {
                            purchasesParams.put("phone", mCurrentValue);
                        }
                        GrootHelper.trackGroot(new GrootTrackData("billingstatement_send", purchasesParams));
                        // Screen type 1 pops back and then shows StatementSuccessFragment built
                        // from the entered value, instead of returning a result.
                        mNavigator.popToBackStack();
                        mNavigator.showFragment(StatementSuccessFragment.newInstance(mCurrentValue));
                        break;
                    default:
                        break;
                }
            } else {
                // A false result is shown as an error whose bundle holds the message of a new
                // Exception, which is null.
                mView.showError(new DefaultErrorBundle(new Exception().getMessage()));
                mView.hideLoading();
            }
        }
    }
}
