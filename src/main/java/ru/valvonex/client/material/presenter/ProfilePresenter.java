/*
 * Contract for the profile screen presenter. It exposes text getters for the title, subscription,
 * balance, email, phone, social accounts and id line, taking Resources or Context wherever strings
 * must be built. It also covers user actions and optional listener setters. In
 * ProfilePresenterImpl each getter reads the current user on every call, and the subtext getters
 * return null where nothing should be shown. Callbacks are silently dropped while a listener is
 * null, so listeners need to be set before the actions that fire them.
 */
package ru.valvonex.client.material.presenter;

import android.content.Context;
import android.content.res.Resources;

import ru.valvonex.client.material.listeners.ManageSubscriptionDialogListener;
import ru.valvonex.client.material.listeners.NeedBuySubscriptionListener;
import ru.valvonex.client.material.listeners.NeedRefreshViewListener;
import ru.valvonex.client.material.listeners.SubscriptionCancelledListener;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.framework.model.value.VersionInfo;

public interface ProfilePresenter extends DrawerLayoutActivityPresenter {
    String getTitleText(Resources resources);

    String getIviPlusTitle(Resources resources, VersionInfo versionInfo);

    String getIviPlusSubtitle(VersionInfo versionInfo, Resources resources);

    /**
     * Leads either to a buy prompt or to one of the management dialogs, through the listeners set
     * below.
     */
    void onIviPlusClick(VersionInfo versionInfo);

    String getCertificateSubtitle(Resources resources);

    boolean isEmailProfileVisible();

    String getEmailText();

    boolean isEmailSwitchChecked();

    void onEmailSwitchCheckedChanged(boolean isChecked);

    String getPhoneText(Resources resources);

    String getPhoneSubText(Resources resources);

    String getVkSubtext(Resources resources);

    boolean isVkSwitchChecked();

    String getFbSubtext(Resources resources);

    boolean isFbSwitchChecked();

    String getIdVidText(Context context);

    void requestSubscriptionInfoAndBillingStatus(BaseMainActivity activity);

    void setNeedRefreshViewListener(NeedRefreshViewListener listener);

    void setSubscriptionCancelledListener(SubscriptionCancelledListener listener);

    void setManageSubscriptionDialogListener(ManageSubscriptionDialogListener listener);

    void setNeedBuySubscriptionListener(NeedBuySubscriptionListener listener);
}
