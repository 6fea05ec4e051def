/*
 * Shared base for contact-binding page presenters: it keeps the navigator and
 * BindContactPageController handed to initialize, the listener from setPageListener, and injected
 * dependencies for navigation, dialogs, resources, connectivity and the model bus. Results reach
 * the page through fireDataLoaded and fireDataError, which do nothing while no listener is set.
 * onPageShow subscribes the presenter to the EventBus and onPageHide unsubscribes it, so the two
 * must be paired. Handler message 1092 is turned into an ERROR notification plus an error dialog
 * via onError. close needs the navigator set by initialize and not yet cleared by destroy.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import ru.valvonex.client.appcore.entity.NavigatorImplLambda0;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.listeners.BindContactPageListener;
import ru.valvonex.client.material.presenter.myivi.bindcontact.BaseBindContactPagePresenter;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;
import ru.valvonex.client.material.viewmodel.myivi.bindcontact.common.BaseBindContactPage;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.Controls;
import ru.valvonex.tools.EventBus;

/**
 * PN is the flow-specific navigator type, for example BindEmailPageNavigator or
 * BindPhonePageNavigator in the presenter interfaces.
 */
public abstract class BaseBindContactPagePresenterImpl<PN extends BaseLayoutPageNavigator> implements BaseBindContactPagePresenter<PN>, Handler.Callback {
    public BindContactPageListener mPageListener;
    public PN mPageNavigator;
    public BindContactPageController mController;

    public final BasePresenterDependencies mBasePresenterDependencies;

    public BaseBindContactPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        mBasePresenterDependencies = basePresenterDependencies;
    }

    /**
     * Broader than the check in onError, which only asks whether a network is connected.
     */
    public boolean checkIsActionAvailable() {
        return mBasePresenterDependencies.getConnectionController().checkIsActionAvailable();
    }

    /**
     * Uses mPageNavigator, which is null before initialize and after destroy.
     */
    public void close() {
        mPageNavigator.clearBackStack();
        mBasePresenterDependencies.getNavigator().closeCurrentFragment();
    }

    /**
     * Only the listener and navigator are dropped; mController and the dependencies stay
     * referenced, and the EventBus subscription is undone by onPageHide, not here.
     */
    @Override
    public void destroy() {
        mPageListener = null;
        mPageNavigator = null;
    }

    public void fireDataError(BaseBindContactPage.ErrorType errorType) {
        // Reading the field once means the null check and the call use the same listener even if
        // it is reset between them.
        final BindContactPageListener pageListener = mPageListener;
        if (pageListener != null) {
            pageListener.onDataError(errorType);
        }
    }

    public void fireDataLoaded(BaseBindContactPage.SuccessType successType) {
        final BindContactPageListener pageListener = mPageListener;
        if (pageListener != null) {
            pageListener.onDataLoaded(successType);
        }
    }

    /**
     * Reads from the injected Resources, whereas onError takes its fallback text from the
     * activity.
     */
    public String getString(int resourceId, Object... formatArgs) {
        return mBasePresenterDependencies.getResources().getString(resourceId, formatArgs);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1092:
                final int errorMessageId = R.string.enter_load_data_err_msg;

                // The listener is told first; onError then gets a null container, so when online
                // the dialog shows the enter_load_data_err_msg text.
                fireDataError(BaseBindContactPage.ErrorType.ERROR);
                onError(null, errorMessageId);
                return true;
            // Any other code returns false, leaving the message to other handlers.
            default:
                break;
        }
        return false;
    }

    @Override
    public void initialize(@NonNull PN pageNavigator, BindContactPageController controller) {
        mPageNavigator = pageNavigator;
        mController = controller;
    }

    /**
     * errorMessageId is used only when the container is null or has no user message.
     */
    public void onError(RequestRetrier.MapiErrorContainer mapiErrorContainer, int errorMessageId) {
        // With no network connected, the method returns and shows no dialog.
        if (!mBasePresenterDependencies.getConnectionController().checkIsNetworkConnected()) {
            return;
        }

        final String errorString;
        // A server-supplied user message takes precedence; otherwise the string resource
        // errorMessageId is looked up on the activity.
        if (mapiErrorContainer != null && mapiErrorContainer.hasUserMessage()) {
            errorString = mapiErrorContainer.getUserMessage();
        } else {
            errorString = mBasePresenterDependencies.getActivity().getString(errorMessageId);
        }

        final Controls controls;
        // A null container yields null controls, which go both to the dialog and to the callback.
        if (mapiErrorContainer == null) {
            controls = null;
        } else {
            controls = mapiErrorContainer.getControls();
        }

        // The callback gets this presenter and the same controls that are handed to the dialog.
        final NavigatorImplLambda0 callback = new NavigatorImplLambda0(this, controls);

        mBasePresenterDependencies.getDialogsController().showEnterPageError(null, errorString, controls, callback);
    }

    @Override
    public void onPageHide() {
        EventBus.getInst().unsubscribe(this);
    }

    @Override
    public void onPageShow(boolean isStateRestored) {
        EventBus.getInst().subscribe(this);
    }

    /**
     * Forwards the int message type and payload unchanged to the bus provider.
     */
    public <T> void sendModelMessage(int messageType, T message) {
        mBasePresenterDependencies.getBusProvider().sendModelMessage(messageType, message);
    }

    @Override
    public void setPageListener(BindContactPageListener pageListener) {
        mPageListener = pageListener;
    }

    public void showDialog(Object showDialogData, Object hideDialogData) {
        mBasePresenterDependencies.getDialogsController().showDialog(showDialogData, hideDialogData);
    }
}
