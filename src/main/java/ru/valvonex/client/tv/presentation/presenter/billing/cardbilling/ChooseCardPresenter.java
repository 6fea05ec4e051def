/*
 * Abstract presenter for the card-choice screen. It takes a LocalBillingModel, drives a
 * ChooseCardView, and adds the click entry point for guided actions.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import androidx.leanback.widget.GuidedAction;

import ru.valvonex.client.tv.presentation.model.LocalBillingModel;
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.presentation.ui.view.billing.ChooseCardView;

public abstract class ChooseCardPresenter extends BasePresenter<ChooseCardView, LocalBillingModel> {

    public abstract void onActionClicked(GuidedAction action);
}
