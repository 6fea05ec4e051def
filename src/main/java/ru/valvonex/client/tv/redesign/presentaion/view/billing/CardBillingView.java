/*
 * Card billing screen contract with its own show/hide pair for billing progress, separate from
 * BaseView loading. A purchase template is added as an android View, then shown from a
 * BillingTemplateState or hidden.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.billing;

import android.view.View;

import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.billing.BillingTemplateState;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface CardBillingView extends BaseView {

    void showBillingProgress();

    void hideBillingProgress();

    void addViewPurchaseTemplate(View billingTemplate);

    void showPurchaseTemplate(BillingTemplateState billingTemplateState);

    void hidePurchaseTemplate();
}
