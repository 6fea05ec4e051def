/*
 * Account screen logic: title, registration state, balance, subscription state and end date, plus
 * handlers for login, login by code, profile, renew, buy, subscription managing, cards and
 * certificate. requestSubscriptionInfoAndBillingStatus is the fetch call, and a single
 * OnUpdateListListener is set for refreshes.
 */
package ru.valvonex.client.material.presenter.myivi;

import android.content.Context;
import android.content.res.Resources;

import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.models.VersionInfo;

public interface MyIviPresenter extends FragmentWithActionBarPresenter {
    String getTitleText(Resources resources);

    void requestSubscriptionInfoAndBillingStatus();

    void onLoginClick();
    void onProfileClick();
    void onLoginByCodeClicked();
    boolean isUserRegistered();
    String getAmountOnAccount(Resources resources);

    /**
     * These VersionInfo getters return int, while the Resources or Context ones return String.
     */
    int getSubscriptionStateTitle(VersionInfo versionInfo);
    String getSubscriptionEndDate(Resources resources);
    boolean isNeedShowRenewSubscription();
    void onRenewSubscriptionClick();
    void onBuySubscriptionClick();
    int getManagingSubscriptionIcon(VersionInfo versionInfo);
    int getManagingSubscriptionTitle(VersionInfo versionInfo);
    void onManagingIviPlusClick();
    void onMyCardsClick();
    void onCertificateClicked();

    boolean isNeedShowBySubscription();

    void setOnUpdateListListener(OnUpdateListListener onUpdateListListener);

    String getIdVidText(Context context);

}
