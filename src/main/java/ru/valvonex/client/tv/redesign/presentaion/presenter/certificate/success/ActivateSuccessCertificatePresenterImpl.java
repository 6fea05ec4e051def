/*
 * Shows an activated IviCertificate2 on ActivateSuccessCertificateView and runs its main or cancel
 * control. initialize fills in the subtitle, comments, content and button texts.
 * rocketPageImpression builds the page and section elements and reports them to mRocket. Each
 * click handler reports a click against that page and section, then posts the control's action to
 * mAppStatesGraph as a MapiActionEvent. A content click behaves exactly like the main button.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.success;

import android.text.TextUtils;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.certificate.IviCertificate2;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;

@SuppressWarnings("FieldCanBeLocal")
public final class ActivateSuccessCertificatePresenterImpl extends ActivateSuccessCertificatePresenter {

    private final AppStatesGraph mAppStatesGraph;
    private final Rocket mRocket;

    private IviCertificate2 mCertificate;
    private Control mMainControl;
    private Control mCancelControl;
    /**
     * Both stay null until rocketPageImpression runs, so clicks before then pass a null page and
     * section to mRocket.click.
     */
    private RocketUIElement mRocketPage;
    private RocketUIElement mRocketSection;

    @Override
    public void initialize(IviCertificate2 certificate) {
        mCertificate = certificate;

        if (mCertificate.controls != null) {
            mMainControl = mCertificate.controls.main;
            mCancelControl = mCertificate.controls.cancel;
        }

        // True only for TEMPORAL ownership with duration_days of 1 or 2: duration_days 2 gives
        // true, while 0 or 3 give false.
        boolean notEnoughTime = mCertificate.ownership_type == OwnershipType.TEMPORAL
                && mCertificate.duration_days > 0 && mCertificate.duration_days < 3;

        mView.setSubtitle(mCertificate.subtitle);
        mView.setComments(mCertificate.text, notEnoughTime);
        mView.setContent(mCertificate);

        // Reads controls directly rather than mMainControl, with the same outcome; a missing
        // control passes null as the caption.
        if (mCertificate.controls != null && mCertificate.controls.main != null) {
            mView.setMainButton(mCertificate.controls.main.caption);
        } else {
            mView.setMainButton(null);
        }

        if (mCertificate.controls != null && mCertificate.controls.cancel != null) {
            mView.setCancelButton(mCertificate.controls.cancel.caption);
        } else {
            mView.setCancelButton(null);
        }
    }

    ActivateSuccessCertificatePresenterImpl(AppStatesGraph appStatesGraph, Rocket rocket) {
        mAppStatesGraph = appStatesGraph;
        mRocket = rocket;
    }

    @Override
    public void rocketPageImpression(String id, String title) {
        mRocketPage = RocketUiFactory.certificatePage(id, title);
        mRocket.pageImpression(mRocketPage);

        String certificateType = mCertificate.object_type != null? mCertificate.object_type.getToken() : null;
        RocketUiFlyweight uiFlyweight = RocketUiFlyweight.of(UIType.certificate_success.name());
        uiFlyweight.mUiId = certificateType;
        uiFlyweight.mUiTitle = title;
        mRocketSection = uiFlyweight;
        RocketEvent.Details details = new RocketEvent.Details();
        // Adds mCertificate.key with the label certificate_key to the details sent with the
        // section impression.
        details.put(mCertificate.key, "certificate_key");
        mRocket.sectionImpression(mRocketSection, RocketUIElement.EMPTY_ARRAY, details, mRocketPage);
    }

    @Override
    public void dispose() {
        //nothing
    }

    @Override
    public void onMainButtonClick() {
        // Without a main control the click sends no event and runs no action.
        if (mMainControl != null) {
            mRocket.click(
                    RocketUiFactory.primaryButton(getControlUiId(mMainControl), mMainControl.caption),
                    mRocketPage, mRocketSection
            );
            executeControlAction(mMainControl.action, mMainControl.action_params);
        }
    }

    @Override
    public void onCancelButtonClick() {
        if (mCancelControl != null) {
            mRocket.click(
                    RocketUiFactory.otherButton(getControlUiId(mCancelControl), mCancelControl.caption),
                    mRocketPage, mRocketSection
            );
            executeControlAction(mCancelControl.action, mCancelControl.action_params);
        }
    }

    /**
     * Identical to the main button, including doing nothing when there is no main control.
     */
    @Override
    public void onContentClick() {
        onMainButtonClick();
    }

    /**
     * Uses groot_identifier when it has text and otherwise the action token, so a control whose
     * groot_identifier is null or "" is reported by control.action.Token.
     */
    private static String getControlUiId(Control control) {
        return TextUtils.isEmpty(control.groot_identifier) ? control.action.Token : control.groot_identifier;
    }

    private void executeControlAction(Action action, ActionParams params) {
        mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(action, params)));
    }
}
