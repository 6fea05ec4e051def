/*
 * Builds analytics events for the sign-in pages and passes them to GrootHelper.trackGroot. Each
 * event waits for version info and carries the version number, its subsite id and the current page
 * name. Error events also carry the server error code and the user message. The page name is read
 * inside the callback, not at the moment the event is requested.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootRegistrationData;
import ru.valvonex.models.groot.GrootRegistrationErrorData;

public final class EnterPageGrootSender {
    public final static String GROOT_EVENT_PAGE_SHOW = "auth_reg_show";
    public final static String GROOT_EVENT_CLOSE_CLICK = "close_click";

    public final static String GROOT_EVENT_PHONE_CODE_INPUT = "phone_code_input";
    public final static String GROOT_EVENT_PHONE_CODE_REPEAT = "repeat_code";
    public final static String GROOT_EVENT_PHONE_REGISTRATION_SUCCESS = "phone_reg_success";
    public final static String GROOT_EVENT_PHONE_AUTHORIZATION_SUCCESS = "phone_auth_success";

    public final static String GROOT_EVENT_POLICY_CLICK = "policy_click";
    public final static String GROOT_EVENT_AGREE_CLICK = "agree_click";
    public final static String GROOT_EVENT_SIGN_IN_CLICK = "sign_in_click";


    /**
     * Set by the container presenter when back is clicked.
     */
    boolean mBackClicked;
    /**
     * Page name attached to every event. It is null until setCurrentPage is called.
     */
    String mCurrentPage;
    private final boolean mWithTrial;
    private final BasePresenterDependencies mBasePresenterDependencies;

    public EnterPageGrootSender(BasePresenterDependencies basePresenterDependencies, boolean withTrial) {
        mBasePresenterDependencies = basePresenterDependencies;
        mWithTrial = withTrial;
    }

    public final void setCurrentPage(String currentPage) {
        mCurrentPage = currentPage;
        // With trial on, "auth_reg" becomes "auth_reg_mot". Each call starts again from the new
        // argument, so the suffix is never doubled.
        if (mWithTrial) {
            mCurrentPage += "_mot";
        }
    }

    final void sendGrootEvent(final String action) {
        mBasePresenterDependencies.mVersionProvider.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionInfo, VersionInfo info) {
                GrootHelper.trackGroot(new GrootRegistrationData(action, versionInfo, info.subsite_id, mCurrentPage));
            }
        });
    }

    /**
     * errorContainer and its error code must be non-null, since the callback dereferences both.
     */
    final void sendGrootErrorEvent(final String action, final RequestRetrier.MapiErrorContainer errorContainer) {
        mBasePresenterDependencies.mVersionProvider.withVersion(new VersionInfoProvider.SuccessVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionInfo, VersionInfo info) {
                GrootHelper.trackGroot(new GrootRegistrationErrorData(action, versionInfo, info.subsite_id, mCurrentPage,
                        errorContainer.getErrorCode().ErrorCode, errorContainer.getUserMessage()));
            }
        });
    }

    public final void sendPhoneRegAuthError(boolean isRegistration, RequestRetrier.MapiErrorContainer error) {
        // The flow decides between "phone_reg_error" and "phone_auth_error". Both go through
        // sendGrootErrorEvent.
        sendGrootErrorEvent(isRegistration ?
                "phone_reg_error" :
                "phone_auth_error", error);
    }
}
