/*
 * Shared base for the enter-page presenters: it keeps the page navigator, the analytics sender and
 * a listener, and reads login state from the EnterPageController singleton. Subclasses override
 * handleMessage for their own message ids and hand any other id to this class. initialize must run
 * before onPageShow, because onPageShow uses the sender that initialize stores. onPageShow
 * subscribes to the EventBus and onPageHide unsubscribes. Errors reach the user in two ways:
 * through the listener's onDataError with a resolved text, and through onEnterPageError, which
 * shows a dialog.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.EnterPageListener;
import ru.valvonex.client.material.presenter.enterpage.BaseEnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public abstract class BaseEnterPagePresenterImpl implements Handler.Callback, BaseEnterPagePresenter {
    protected EnterPageNavigator mPageNavigator;
    protected final BasePresenterDependencies mBasePresenterDependencies;
    protected EnterPageGrootSender mGrootSender;

    private EnterPageListener mEnterPageListener;

    /**
     * Created on first use on the main looper and shared by every delayed error post, so each new
     * post can cancel the one still pending.
     */
    private Handler mDelayedErrorHandler;

    public BaseEnterPagePresenterImpl(final BasePresenterDependencies basePresenterDependencies) {
        mBasePresenterDependencies = basePresenterDependencies;
    }

    @Override
    public final void initialize(final EnterPageNavigator pageNavigator, final EnterPageGrootSender grootSender) {
        Assert.assertNotNull(pageNavigator);
        mPageNavigator = pageNavigator;
        mGrootSender = grootSender;
    }

    @Override
    public final String getLoginOrNumber() {
        // Prefers the formatted phone number. The raw login is returned when the login is not a
        // phone or when formatting left the number null or empty, for example after a parse
        // failure.
        String number = EnterPageController.getInstance().mFormattedPhoneNumber;
        if (!EnterPageController.getInstance().isTypePhone() || TextUtils.isEmpty(number)) number = EnterPageController.getInstance().mLogin;
        return number;
    }

    @Override
    public void onPageShow(final String pageName, final boolean resume) {
        // Paired with the unsubscribe in onPageHide; repeated show and hide cycles subscribe and
        // unsubscribe the same instance.
        EventBus.getInst().subscribe(this);
        mGrootSender.setCurrentPage(pageName);
        // On resume the ref block id is set unless the page was reached by back navigation; that
        // flag is consumed and reset here, so the next resume sets the id again.
        if (resume) {
            if (!mGrootSender.mBackClicked) GrootHelper.setRefBlockId("auth_reg_form");
            else mGrootSender.mBackClicked = false;
            mGrootSender.sendGrootEvent("page_view");
        }
    }

    @Override
    public final void onPageHide() {
        EventBus.getInst().unsubscribe(this);
    }

    @Override
    public final void setEnterPageListener(final EnterPageListener listener) {
        mEnterPageListener = listener;
    }

    @Override
    public final void onFinishActionClick() {
        if (mPageNavigator != null) {
            // The back stack is emptied first, whichever return target applies; any other target
            // only empties it and leaves the fragment open.
            mPageNavigator.mBackStack.clear();
            switch (EnterPageController.getInstance().mReturnToFragment) {
                case PREVIOUS:
                    close();
                    break;
                case TO_ACTIVATE_CERTIFICATE:
                    close();
                    String certificate = EnterPageController.getInstance().mCertificate;
                    final int campaignId = EnterPageController.getInstance().mCampaignId;
                    // A positive campaign id activates the certificate for that campaign.
                    // Otherwise the dialog receives the stored certificate and a flag telling
                    // whether a certificate code is present.
                    if (campaignId > 0) {
                        mBasePresenterDependencies.mPurchaser.activateCertForCampaignAfterAuth(campaignId);
                    } else {
                        mBasePresenterDependencies.mPurchaser.showActivateCertificateDialog$52fcb264(certificate, campaignId, !TextUtils.isEmpty(certificate));
                    }
                    break;
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean handled = true;
        switch (msg.what) {
            // Reports the load error twice: to the listener, where the null message falls back to
            // the resource string, and as a dialog with no controls.
            case 1092:
                final int errorMessage = R.string.enter_load_data_err_msg;
                fireDataError(EnterPage.ErrorType.LOAD_DATA_ERROR, null, errorMessage);
                onEnterPageError(null, errorMessage);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final boolean isActionAvailable() {
        return mBasePresenterDependencies.mConnectionController.checkIsActionAvailable();
    }

    @Override
    public final boolean isRegistration() {
        final EnterPageController controller = EnterPageController.getInstance();
        return (controller.mUserValidateInfo != null && "register".equals(controller.mUserValidateInfo.action));
    }

    @Override
    public final boolean isTypeEmail() {
        final EnterPageController controller = EnterPageController.getInstance();
        return (controller.mUserValidateInfo != null && "email".equals(controller.mUserValidateInfo.what));
    }

    protected final Auth getAuth() {
        return mBasePresenterDependencies.mAuth;
    }

    protected final void fireDataLoaded(final int successType) {
        if (mEnterPageListener != null) mEnterPageListener.onDataLoaded(successType);
    }

    protected final void fireDataError(final int errorType, final String message, final int defaultMessageId) {
        // A null or empty message is replaced by the resource string defaultMessageId; nothing
        // happens when no listener is set.
        if (mEnterPageListener != null)
            mEnterPageListener.onDataError(errorType, TextUtils.isEmpty(message) ? mBasePresenterDependencies.mResources.getString(defaultMessageId) : message);
    }

    protected final void postDataErrorDelayed$31d94c90(final int errorType, final String message, final int defaultMessageId, final boolean needError) {
        if (mDelayedErrorHandler == null) {
            mDelayedErrorHandler = new Handler(ThreadUtils.MAIN_THREAD_HANDLER.getLooper());
        }
        try {
            // Every call first cancels any pending error. With needError true, a new error fires
            // 2000 ms later, so an error appears only after 2 s without another call. With
            // needError false, the call only cancels.
            mDelayedErrorHandler.removeCallbacksAndMessages(null);
            if (needError) {
                mDelayedErrorHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fireDataError(errorType, message, defaultMessageId);
                    }
                }, 2000L);
            }
        } catch (Exception e) {
        }
    }

    protected final void onEnterPageError(final RequestRetrier.MapiErrorContainer errorContainer, final int defaultErrorMessageResId) {
        // No dialog is shown without a network connection. The user message from the container
        // wins over the default resource.
        if (mBasePresenterDependencies.mConnectionController.checkIsNetworkConnected()) {
            final CharSequence message;
            if (errorContainer != null && errorContainer.hasUserMessage()) {
                message = errorContainer.getUserMessage();
            } else {
                message = mBasePresenterDependencies.mActivity.getString(defaultErrorMessageResId);
            }
            // controls is null when there is no container; the click listener asserts it is
            // non-null before reading the main control.
            final Controls controls = errorContainer == null ? null : errorContainer.getControls();
            final DialogInterface.OnClickListener listener = (dialog, which) -> {
                Assert.assertNotNull(controls);
                final Control mainControl = controls == null ? null : controls.main;
                // A click forwards the main control's action and parameters to the app-states
                // graph as an action event from PROFILE.
                mBasePresenterDependencies.mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(mainControl.action, mainControl.action_params, GrootConstants.From.PROFILE)));
            };
            mBasePresenterDependencies.mDialogsController.showEnterPageError$1981e043(message, controls, listener);
        }
    }

    @Override
    public void destroy() {
        // Drops the listener and the navigator. fireDataLoaded, fireDataError and
        // onFinishActionClick check for null, so they do nothing after destroy.
        mEnterPageListener = null;
        mPageNavigator = null;
    }

    private void close() {
        mBasePresenterDependencies.mNavigator.closeCurrentFragment();
    }

    protected final <T> void sendModelMessage(final int messageId, final T data) {
        mBasePresenterDependencies.mBusProvider.sendModelMessage(messageId, data);
    }
}
