/*
 * Shows an ApiException on ActivateCertificateErrorView and runs the main or cancel control
 * carried by its error object. initialize stores the error, picks up the controls and fills in the
 * comment and button texts. rocketPageImpression stores the page title and sends a page impression
 * and the error message to mRocket. A button click sends a click event for the matching control,
 * then posts that control's action and params to mAppStatesGraph as a MapiActionEvent.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.error;

import android.text.TextUtils;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public final class ActivateCertificateErrorPresenterImpl extends ActivateCertificateErrorPresenter {

    private final AppStatesGraph mAppStatesGraph;
    private final Rocket mRocket;

    private ApiException mError;
    private Control mMainControl;
    private Control mCancelControl;
    private String mRocketPageTitle;

    @Override
    public void initialize(ApiException error) {
        mError = error;

        // Controls are read only when both mErrorObject and its controls exist; otherwise both
        // fields keep their current values, which on a first call are null, so the view receives
        // null button texts.
        if (mError.mErrorObject != null && mError.mErrorObject.controls != null) {
            mMainControl = mError.mErrorObject.controls.main;
            mCancelControl = mError.mErrorObject.controls.cancel;
        }

        String description = mError.getMessage();
        String mainButtonText = mMainControl != null ? mMainControl.caption : null;
        String cancelButtonText = mCancelControl != null ? mCancelControl.caption : null;

        mView.setComment(description);
        mView.setMainButton(mainButtonText);
        mView.setCancelButton(cancelButtonText);
    }

    ActivateCertificateErrorPresenterImpl(AppStatesGraph appStatesGraph, Rocket rocket) {
        mAppStatesGraph = appStatesGraph;
        mRocket = rocket;
    }

    @Override
    public void rocketPageImpression(String title){
        mRocketPageTitle = title;

        mRocket.pageImpression(rocketPage());
        mRocket.error(mError.getMessage(), null, RocketEvent.Details.EMPTY, null);
    }

    @Override
    public void dispose() {
        //nothing
    }

    @Override
    public void onMainButtonClick() {
        // With no main control the click does nothing, not even the mRocket event.
        if (mMainControl != null) {
            mRocket.click(
                    RocketUiFactory.primaryButton(getControlUiId(mMainControl), mMainControl.caption),
                    rocketPage()
            );
            executeControlAction(mMainControl.action, mMainControl.action_params);
        }
    }

    @Override
    public void onCancelButtonClick() {
        if (mCancelControl != null) {
            mRocket.click(
                    RocketUiFactory.otherButton(getControlUiId(mCancelControl), mCancelControl.caption),
                    rocketPage()
            );
            executeControlAction(mCancelControl.action, mCancelControl.action_params);
        }
    }

    private RocketUIElement rocketPage() {
        return RocketUiFactory.certificatePage("error", mRocketPageTitle);
    }

    /**
     * Falls back to the action token when groot_identifier is null or empty: a groot_identifier of
     * "" gives control.action.Token.
     */
    private static String getControlUiId(Control control) {
        return TextUtils.isEmpty(control.groot_identifier) ? control.action.Token : control.groot_identifier;
    }

    private void executeControlAction(Action action, ActionParams params) {
        mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(action, params)));
    }
}
