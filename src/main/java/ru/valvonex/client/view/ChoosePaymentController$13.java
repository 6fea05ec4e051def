/*
 * Drives the card-entry web view through its load lifecycle for one payment option and purchase.
 * While the page loads it shows a progress indicator. When loading finishes it hides the
 * indicator, picks the header and description texts by whether the purchase option is a trial, a
 * subscription or neither, reveals the web view and schedules a timed repeat on the controller's
 * handler. On failure it shows an error screen, and every callback does nothing once the
 * controller is no longer showing.
 */
package ru.valvonex.client.view;

import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.utils.ViewUtils;

final class ChoosePaymentController$13
  implements WebViewOnLoadListener
{
  final ChoosePaymentController controller;
  final PaymentOption paymentOption;
  final CardTemplateJavascriptBridge.OnRequestListener onRequestListener;
  final BillingPurchase billingPurchase;

  ChoosePaymentController$13(final ChoosePaymentController controller, final PaymentOption paymentOption, final CardTemplateJavascriptBridge.OnRequestListener onRequestListener, final BillingPurchase billingPurchase)
  {
    this.controller = controller;
    this.paymentOption = paymentOption;
    this.onRequestListener = onRequestListener;
    this.billingPurchase = billingPurchase;
  }
  
  public final void onLoadStarted$552c4e01()
  {
    if (controller.mIsShowing.get()) {
      controller.mCardTemplateLoadingProgress.setVisibility(0);
    }
  }
  
  public final void onLoadFinished$552c4e01()
  {
    // A null wrapper makes the finish callback do nothing as well, which leaves the progress
    // indicator up.
    if ((controller.mIsShowing.get()) && (controller.mCardEditWebViewWrapper != null))
    {
      controller.mCardTemplateLoadingProgress.setVisibility(8);
      // Trial is checked before subscription, so a trial subscription gets the trial text; only a
      // purchase that is neither keeps the payment title visible.
      if (controller.mPurchaseOption.trial)
      {
        ViewUtils.setViewVisible(controller.mCurrentPaymentTitle, false, 8);
        controller.applyTrialDescriptionText();
      }
      else if (controller.mPurchaseOption.isSubscription())
      {
        ViewUtils.setViewVisible(controller.mCurrentPaymentTitle, false, 8);
        controller.applySubscriptionText(paymentOption);
      }
      else
      {
        ViewUtils.setViewVisible(controller.mCurrentPaymentTitle, true, 8);
      }
      // The general description is applied in all three cases, after the case-specific text.
      controller.applyDescriptionText(paymentOption);
      controller.mCardEditWebViewWrapper.getView().setVisibility(0);
      // After 15 minutes on the card form the purchase is requested again
      controller.mHandler.postDelayed(() ->
      {
        // Each bridge callback clears this handler, so this runs only if no result has come back
        // from the form within the delay. It then reuses the same option and purchase for
        // access$1100.
        ChoosePaymentController.access$5202$2aaf5426(controller);
        onRequestListener.onRepeatPurchase();
        ChoosePaymentController.access$1100(controller, paymentOption, billingPurchase);
      }, 900000L);
    }
  }
  
  public final void onLoadError$2498c652()
  {
    if (controller.mIsShowing.get())
    {
      controller.mCardTemplateLoadingProgress.setVisibility(8);
      // Load errors use their own message resource instead of the add-card or purchase messages.
      controller.applyErrorFragment(2131820815, controller.getErrorDetailsText(true));
    }
  }
}
