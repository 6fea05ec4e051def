/*
 * Drives the screen that confirms a scanned login code for the current user. confirmCode first
 * disposes any earlier request and waits for version info. It then asks the repository to confirm
 * the code. On success it stores the result, tracks a success event and notifies the ready
 * listener on the UI thread. On a server error it tracks an error event and notifies the error
 * listener. getLoginText and getConfirmedDeviceName supply the display strings, and the device
 * name relies on the stored result. stop disposes any pending request.
 */
package ru.valvonex.client.material.presenterimpl.loginbycode;

import android.content.res.Resources;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.loginbycode.LoginByCodeRepository;
import ru.valvonex.client.material.presenter.loginbycode.LoginCodeConfirmationPresenter;
import ru.valvonex.client.material.presenterimpl.BaseMainActivityPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.ServerAnswerError;
import ru.valvonex.mapi.SuccessResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootRegistrationData;
import ru.valvonex.models.groot.GrootRegistrationErrorData;
import ru.valvonex.models.loginbycode.LoginCodeConfirmationResult;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Tracer;

public final class LoginCodeConfirmationPresenterImpl extends BaseMainActivityPresenter implements LoginCodeConfirmationPresenter {
    private final LoginByCodeRepository mRepository;

    private DataReadyListener mDataReadyListener;
    private DataErrorListener mDataErrorListener;
    /**
     * This stays null until a confirmation succeeds, and getConfirmedDeviceName falls back to a
     * generic label until then.
     */
    private LoginCodeConfirmationResult mConfirmationResult;
    /**
     * This is the handle for the outstanding request. It is disposed in stop and before each new
     * confirmCode, so a new call drops the earlier request.
     */
    private Disposable mConfirmationResultSubscription;

    public LoginCodeConfirmationPresenterImpl(LoginByCodeRepository repository) {
        mRepository = repository;
    }

    @Override
    public void stop() {
        // Disposing before the base stop keeps a late result from reaching listeners after the
        // screen has stopped.
        RxUtils.disposeSubscription(mConfirmationResultSubscription);
        super.stop();
    }

    @Override
    public String getLoginText(Resources resources) {
        final User user = UserController.getInstance().getCurrentUser();
        // A signed-in user is required here.
        Assert.assertNotNull("user == null", user);

        final String profileName = user.getUserNameForProfile();
        // The profile name wins, then email, then msisdn, then the unknown string. For example, an
        // empty profile name, an empty email and a set msisdn give the msisdn.
        final String domain;
        if (TextUtils.isEmpty(profileName)) {
            if (TextUtils.isEmpty(user.email)) {
                if (TextUtils.isEmpty(user.msisdn)) {
                    domain = resources.getString(ru.valvonex.client.R.string.unknown);
                } else {
                    domain = user.msisdn;
                }
            } else {
                domain = user.email;
            }
        } else {
            domain = profileName;
        }
        return domain;
    }

    @Override
    public String getConfirmedDeviceName(Resources resources) {
        if (mConfirmationResult != null && !TextUtils.isEmpty(mConfirmationResult.device)) {
            return mConfirmationResult.device;
        }
        // With no successful result yet, or an empty device field, the generic tv string is shown.
        return resources.getString(ru.valvonex.client.R.string.tv);
    }

    @Override
    public void setDataReadyListener(DataReadyListener dataReadyListener) {
        mDataReadyListener = dataReadyListener;
    }

    @Override
    public void setDataErrorListener(DataErrorListener dataErrorListener) {
        mDataErrorListener = dataErrorListener;
    }

    @Override
    public void confirmCode(String qrCode) {
        // Disposing here drops any result from a previous code before the new request starts.
        RxUtils.disposeSubscription(mConfirmationResultSubscription);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // Errors from the stream are logged with a call stack through Tracer.
                mConfirmationResultSubscription = mRepository.confirmLoginCode(appVersion, qrCode)
                        .doOnError(throwable -> Tracer.logCallStack("exception in LoginCodeConfirmationPresenterImpl.confirmCode()"))
                        .subscribe(result -> {
                            // Any result that is neither SuccessResult nor ServerAnswerError
                            // produces no tracking and no callback.
                            if (result instanceof SuccessResult) {
                                mConfirmationResult = result.get();
                                GrootHelper.trackGroot(new GrootRegistrationData("login_code_success", appVersion, versionInfo.subsite_id, "login_code"));
                                if (mDataReadyListener != null) {
                                    // The listener call is posted to the UI thread rather than run
                                    // on the thread that emitted the result.
                                    BaseUtils.runOnUiThread(() -> mDataReadyListener.onDataReady());
                                }
                            } else if (result instanceof ServerAnswerError) {
                                // The error container can be null. Tracking is then skipped, but
                                // the error listener is still called, with a null container.
                                final RequestRetrier.MapiErrorContainer errorContainer = ((ServerAnswerError) result).mErrorContainer;
                                if (errorContainer != null) {
                                    // The error code is cast to MapiError to read its ErrorCode
                                    // field for the tracking event.
                                    GrootHelper.trackGroot(new GrootRegistrationErrorData("login_code_error", appVersion, versionInfo.subsite_id, "login_code", ((RequestRetrier.MapiError) errorContainer.getErrorCode()).ErrorCode, errorContainer.getUserMessage()));
                                }

                                if (mDataErrorListener != null) {
                                    BaseUtils.runOnUiThread(() -> mDataErrorListener.onError(errorContainer, ru.valvonex.client.R.string.error_happened));
                                }
                            }
                        });
            }
        });
    }

    @Override
    public String getCurrentPageGrootName() {
        // This matches the "login_code" source string used in the registration events above.
        return "login_code";
    }
}
