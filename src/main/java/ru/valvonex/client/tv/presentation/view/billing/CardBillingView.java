/*
 * Calls a card billing view receives: show or hide a progress indicator, show or hide a purchase
 * template described by a BillingTemplateState, attach a new WebView holding a template, and show
 * a notification text.
 */
package ru.valvonex.client.tv.presentation.view.billing;

import android.webkit.WebView;
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.BillingTemplateState;
import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface CardBillingView extends BaseView {

    void showBillingProgress();

    void hideBillingProgress();

    void showPurchaseTemplate(BillingTemplateState state);
    void hidePurchaseTemplate();
    void addViewPurchaseTemplate(WebView newTemplateWebView);

    void showNotification(String text);
}
