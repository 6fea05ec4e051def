/*
 * Routes a popup result to one of three presenters, chosen by which constructor built the
 * callback: classId 0 for AccountScreenPresenter, 1 for SubscriptionManagementScreenPresenter and
 * 2 for StatementPopupScreenPresenter. The receiver is kept as an Object and cast back in
 * onResult. For the account screen, answer 1 sends the statement again. For subscription
 * management, a non-null poll result is completed from the presenter's subscription state and the
 * unsubscribe popup is opened with it. For the statement popup, any answer other than 1 closes it.
 */
package ru.valvonex.client.screensimpl.screenaccount;

import java.util.Objects;

import ru.valvonex.client.arch.screen.ScreenResultCallback;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreenPresenter;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.SubscriptionManagementScreenPresenter$$ExternalSyntheticLambda6;
import ru.valvonex.client.screensimpl.statementpopup.StatementPopupScreenPresenter;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.utils.SubscriptionUtils;

public final class PopupResultCallback implements ScreenResultCallback {
    public final int classId;
    public final Object receiver;

    public PopupResultCallback(AccountScreenPresenter accountScreenPresenter) {
        this.classId = 0;
        this.receiver = accountScreenPresenter;
    }

    public PopupResultCallback(SubscriptionManagementScreenPresenter subscriptionManagementScreenPresenter) {
        this.classId = 1;
        this.receiver = subscriptionManagementScreenPresenter;
    }

    public PopupResultCallback(StatementPopupScreenPresenter statementPopupScreenPresenter) {
        this.classId = 2;
        this.receiver = statementPopupScreenPresenter;
    }

    @Override
    public final void onResult(Object obj) {
        AccountScreenPresenter accountScreenPresenter;
        boolean z = true;
        // The default branch serves classId 2, since the constructors set no other value. Each
        // branch casts obj to the type its presenter expects, and only the subscription branch
        // tolerates a null obj.
        switch (this.classId) {
            case 0:
                accountScreenPresenter = (AccountScreenPresenter) this.receiver;
                PopupConstructorInitData popupConstructorInitData = (PopupConstructorInitData) obj;
                // requireNonNull throws if the receiver is null, before any of its fields or
                // methods are used.
                Objects.requireNonNull(accountScreenPresenter);
                if (popupConstructorInitData.selectedAnswer == 1) {
                    accountScreenPresenter.fireSendStatement();
                    return;
                }
                return;
            case 1:
                SubscriptionManagementScreenPresenter subscriptionManagementScreenPresenter = (SubscriptionManagementScreenPresenter) this.receiver;
                final PollScreenInitData pollScreenInitData = (PollScreenInitData) obj;
                Objects.requireNonNull(subscriptionManagementScreenPresenter);
                if (pollScreenInitData != null) {
                    pollScreenInitData.subscriptionFinishTime = SubscriptionUtils.getSubscriptionRealEndLongDate(subscriptionManagementScreenPresenter.mSubscriptionState.subscriptionStatus.finishTime);
                    // isRebilling starts true and turns false only outside the confidence period
                    // when either renewal is off or a subscription is active. For example, renewal
                    // on, no active subscription and no confidence period give (false || false) &&
                    // true, so it stays true. The same case with renewal off gives true && true,
                    // so it becomes false.
                    if ((!subscriptionManagementScreenPresenter.mSubscriptionState.subscriptionStatus.isRenewEnabled || subscriptionManagementScreenPresenter.mSubscriptionState.subscriptionStatus.hasActiveSubscription)
                            && !subscriptionManagementScreenPresenter.mSubscriptionState.subscriptionStatus.isConfidencePeriod) {
                        z = false;
                    }
                    pollScreenInitData.isRebilling = z;
                    // The builder attaches the completed poll data and the subscription date. The
                    // unsubscribe popup's own result goes to
                    // SubscriptionManagementScreenPresenter$$ExternalSyntheticLambda6, bound to
                    // the same presenter.
                    subscriptionManagementScreenPresenter.startForResult(ScreenResultKeys.UNSUBSCRIBE_POPUP, popupData -> {
                        popupData.setPollInitData(pollScreenInitData, subscriptionManagementScreenPresenter.mSubscriptionState.subscriptionStatus.subscriptionDate);
                        return popupData;
                    }, new SubscriptionManagementScreenPresenter$$ExternalSyntheticLambda6(subscriptionManagementScreenPresenter));
                    return;
                }
                return;
            default:
                StatementPopupScreenPresenter statementPopupScreenPresenter = (StatementPopupScreenPresenter) this.receiver;
                PopupConstructorInitData popupConstructorInitData2 = (PopupConstructorInitData) obj;
                Objects.requireNonNull(statementPopupScreenPresenter);
                // Answer 1 leaves the statement popup open with no action here; any other answer
                // closes it through its navigation interactor.
                if (popupConstructorInitData2.selectedAnswer != 1) {
                    statementPopupScreenPresenter.mNavigationInteractor.close();
                }
                return;
        }
    }
}
