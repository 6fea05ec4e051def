/*
 * View contract for the card billing screen, built from paired show and hide calls for four
 * states: purchase template, progress, success and error, each shown from its own view model.
 * addViewPurchaseTemple takes a ready Android view to place into the purchase template.
 */
package ru.valvonex.client.tv.presentation.ui.view.billing;

import android.view.View;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.client.tv.presentation.viewmodel.BillingProgressViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.BillingTempleViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.ErrorViewModel;
import ru.valvonex.client.tv.presentation.viewmodel.SuccessViewModel;

public interface CardBillingView extends BaseView {

    void showPurchaseTemple(BillingTempleViewModel viewModel);

    void addViewPurchaseTemple(View view);

    void hidePurchaseTemple();

    void showBillingProgress(BillingProgressViewModel viewModel);

    void hideBillingProgress();

    void showBillingSuccess(SuccessViewModel viewModel);

    void hideBillingSuccess();

    void showBillingError(ErrorViewModel viewModel);

    void hideBillingError();
}
