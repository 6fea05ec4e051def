/*
 * Presenter for the policy-consent page shown during sign-in. Accepting records the login in
 * EnterPageController and then routes by login type. An email login goes straight to the
 * create-password or enter-password page. A phone login asks the model to send a code and moves to
 * the code page when message 1142 arrives. Clicks are logged through the shared sender.
 */
package ru.valvonex.client.material.presenterimpl.enterpage;

import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.client.material.presenter.enterpage.PrivacyPolicyEnterPagePresenter;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPage;
import ru.valvonex.client.material.viewmodel.enterpage.EnterPageNavigator;

public final class PrivacyPolicyEnterPagePresenterImpl extends BaseEnterPagePresenterImpl implements PrivacyPolicyEnterPagePresenter {
    public PrivacyPolicyEnterPagePresenterImpl(BasePresenterDependencies basePresenterDependencies) {
        super(basePresenterDependencies);
    }

    // Callback Block
    @Override
    public final void onPolicyClick() {
        mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_POLICY_CLICK);
    }

    @Override
    public final void onLinkClick(String linkUri) {
        // Opens the agreements dialog for the tapped link. Nothing is logged here.
        mBasePresenterDependencies.mDialogsController.showAgreementsDialog(linkUri);
    }

    @Override
    public final void confirmCurrentLoginPolicy() {
        mGrootSender.sendGrootEvent(EnterPageGrootSender.GROOT_EVENT_AGREE_CLICK);
        final EnterPageController controller = EnterPageController.getInstance();
        // A null or empty login is not recorded. The same login can be added more than once.
        if (!TextUtils.isEmpty(controller.mLogin)) {
            controller.mLoginConfirmedPolicy.add(controller.mLogin);
        }

        // isTypeEmail comes from the base presenter. If neither the email nor the phone check
        // matches, nothing happens after the log event and the policy record.
        if (isTypeEmail()) {
            fireDataLoaded(EnterPage.SuccessType.AUTH_OK);
            if (isRegistration()) {
                mPageNavigator.showPage(EnterPageNavigator.PageType.CREATE_PASSWORD);
            } else {
                mPageNavigator.showPage(EnterPageNavigator.PageType.ENTER_PASSWORD);
            }
        } else if (EnterPageController.getInstance().isTypePhone()) {
            // Only the request is posted here. Navigation waits for 1142 in handleMessage.
            sendModelMessage(1123, EnterPageController.getInstance().mLogin);
        }
    }

    // WHAT messages handler
    @Override
    public final boolean handleMessage(Message msg) {
        final boolean res;
        switch (msg.what) {
            case 1142:
                fireDataLoaded(EnterPage.SuccessType.SMS_AWAIT);
                // The view is told SMS_AWAIT before the code page opens.
                mPageNavigator.showPage(EnterPageNavigator.PageType.ENTER_CODE);
                res = true;
                break;

            default:
                res = super.handleMessage(msg);
                break;
        }
        return res;
    }
}
