/*
 * Abstract card-payment presenter over CardBillingView and LocalBillingModel; subclasses supply
 * back-press handling, error and success button actions, and opening of agreement links.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import ru.valvonex.client.tv.presentation.model.LocalBillingModel;
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;

/**
 * Presenter for payment by card
 */

public abstract class CardBillingPresenter extends BasePresenter<CardBillingView, LocalBillingModel> {
    public abstract boolean handleBackPressed();

    public abstract void onErrorClicked(int reason);

    public abstract void onSuccessActionClicked$13462e();

    public abstract void onAgreementUrlClicked(String url);
}
