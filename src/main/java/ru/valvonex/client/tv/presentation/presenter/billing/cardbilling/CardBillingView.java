/*
 * Display contract for card payment. Four screen states (purchase temple, progress, error,
 * success) each have a show method that takes its view model and a matching hide method, and there
 * is also a hook for inserting an Android View into the purchase temple.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import android.view.View;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.BillingTempleViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;

public interface CardBillingView extends BaseView {

    void showPurchaseTemple(BillingTempleViewModel viewModel);

    void hidePurchaseTemple();

    void showBillingProgress(BillingProgressViewModel viewModel);

    void hideBillingProgress();

    void showBillingError(ErrorViewModel viewModel);

    void hideBillingError();

    void showBillingSuccess(SuccessViewModel viewModel);

    void hideBillingSuccess();

    /**
     * Takes an already built Android View rather than a view model.
     */
    void addViewPurchaseTemple(View view);
}
