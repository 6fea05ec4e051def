/*
 * Onboarding contract on top of MainActivityPresenter. loadSubscriptionOption reports through its
 * listener. The view then reads the button enablement, the purchase state, the progress and
 * description visibility, and the texts, and renders the purchase offer from them.
 */
package ru.valvonex.client.material.presenter;

import android.content.Context;
import android.content.res.Resources;

import ru.valvonex.client.material.listeners.OnBoardingLoadSubscriptionDescListener;

public interface OnBoardingPresenter extends MainActivityPresenter {

    void loadSubscriptionOption(OnBoardingLoadSubscriptionDescListener listener);

    boolean isBuyButtonEnable();

    boolean isAlreadyPurchased();

    CharSequence getButtonText(Context context);

    boolean isProgressVisible();

    boolean isDescVisible();

    CharSequence getDescText(Resources resources);

    boolean hasTrialPurchaseOptions();

}
