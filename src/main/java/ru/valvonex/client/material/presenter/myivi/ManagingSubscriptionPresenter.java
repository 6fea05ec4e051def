/*
 * Subscription management screen: state, description and card info, flags that decide which
 * actions show (renew, no card, add card, change card, disable), and their click handlers. It
 * reuses the card list from BaseCardSelectPresenter and serves as the buy-subscription listener of
 * SubscriptionBuyOptionsPresenter. Results reach the view through the change-card,
 * subscription-event and list-update listeners set at the end.
 */
package ru.valvonex.client.material.presenter.myivi;

import android.content.res.Resources;

import ru.valvonex.client.material.listeners.ChangeCardListener;
import ru.valvonex.client.material.listeners.OnUpdateListListener;
import ru.valvonex.client.material.listeners.SubscriptionEventListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.view.subscription.SubscriptionBuyOptionsPresenter;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.CreditCard;

public interface ManagingSubscriptionPresenter extends FragmentWithActionBarPresenter, BaseCardSelectPresenter, SubscriptionBuyOptionsPresenter.OnBuySubscriptionListener {
    /**
     * The VersionInfo-based getters return int, while the Resources-based ones return String.
     */
    int getDisableSubscriptionTitle(VersionInfo versionInfo);
    int getSubscriptionCardStyle();
    String getSubscriptionDescription(Resources resources, VersionInfo versionInfo);
    String getSubscriptionState(Resources resources);
    int getSubscriptionCardTitle(VersionInfo versionInfo);
    CreditCard getPaydCard();
    int getTitleText(VersionInfo versionInfo);
    boolean isNeedShowRenew();
    boolean isNeedShowNoCard();
    void onRenewClick();
    void onBindCardClick();
    boolean isNeedShowAddCard();
    void onChangeCardClick();
    boolean isNeedShowChangeCard();

    boolean isNeedShowDisableSubscription();
    /**
     * Disabling prolongation is split over three handlers; only
     * onDisableSubscriptionProlongationClick receives Resources.
     */
    void onWantDisableSubscriptionProlongationClick();
    void onDisableSubscriptionProlongationClick(Resources resources);
    void onCancelDisableSubscriptionProlongationClick();

    void onReadyToSelectCard();

    int getSubscriptionDurationInMonth();
    int getSubscriptionDurationInDay();
    String getSubscriptionPaidTypeName();

    void setChangeCardListener(ChangeCardListener changeCardListener);
    @Override
    void setSubscriptionEventListener(SubscriptionEventListener subscriptionEventListener);
    void setOnUpdateListListener(OnUpdateListListener onUpdateListListener);
}
