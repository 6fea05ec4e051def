/*
 * Reacts to the outcome that the card-form JavaScript bridge reports for one BillingPurchase. Each
 * callback first clears every pending callback and message on the controller's shared handler,
 * then acts only while the controller's showing flag is set. Success and error are posted to the
 * UI thread before they touch views. A repeat request reloads the subscription options when needed
 * and then hands off to access$4600.
 */
package ru.valvonex.client.view;

import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.groot.payment.PaymentErrorGrootData;

final class ChoosePaymentController$12
  implements CardTemplateJavascriptBridge.OnRequestListener
{
  final ChoosePaymentController controller;
  final BillingPurchase billingPurchase;

  ChoosePaymentController$12(final ChoosePaymentController controller, final BillingPurchase billingPurchase)
  {
    this.controller = controller;
    this.billingPurchase = billingPurchase;
  }
  
  public final void onRequestSuccess()
  {
    // Passing null removes every pending callback and message on this handler, including the
    // delayed repeat posted by the card load listener, so that repeat cannot fire after a result
    // has arrived.
    controller.mHandler.removeCallbacksAndMessages(null);
    controller.mActivity.runOnUiThread(() ->
    {
      // Checked inside the runnable because the controller may be dismissed between posting and
      // running; if it is no longer showing, the success is dropped.
      if (controller.mIsShowing.get())
      {
        ChoosePaymentController.access$3800(controller, billingPurchase);
      }
    });
  }
  
  public final void onRequestError(String errorMessage)
  {
    controller.mHandler.removeCallbacksAndMessages(null);
    controller.mActivity.runOnUiThread(() ->
    {
      // The error is tracked even when the controller is no longer showing; only the error screen
      // depends on the flag.
      GrootHelper.trackGroot(new PaymentErrorGrootData(controller.mContentContext, controller.mPurchaseOption, "card", errorMessage, controller.mGrootTrackParams));
      if (controller.mIsShowing.get()) {
        // The message resource differs for the add-card flow, and the details text is requested
        // with true, as on the other card paths.
        controller.applyErrorFragment(controller.mIsAddCard ? 2131820814 : 2131820820, controller.getErrorDetailsText(true));
      }
    });
  }
  
  public final void onRepeatPurchase()
  {
    controller.mHandler.removeCallbacksAndMessages(null);
    // Unlike the other two callbacks, this runs on the caller's thread and is not posted to the UI
    // thread.
    if (controller.mIsShowing.get()) {
      if (controller.mPurchaseOption.isSubscription()) {
        // Subscriptions force a reload of the subscription options first. On success access$4600
        // gets the controller's existing purchase option, not the loaded one; on failure it gets
        // null, so the flow continues either way.
        LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(true, controller.mAppVersion, controller.mVersionInfo, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener()
        {
          public final void onPurchaseOptionLoaded(int appVersion, VersionInfo versionInfo, ProductOptions productOptions, PurchaseOption purchaseOption)
          {
            ChoosePaymentController.access$4600(controller, controller.mPurchaseOption);
          }
          
          public final void onPurchaseOptionLoadFailed$3a5492a3(VersionInfo versionInfo, RequestRetrier.MapiErrorContainer errorContainer)
          {
            ChoosePaymentController.access$4600(controller, null);
          }
        });
        return;
      }
      // Non-subscription purchases skip the reload and pass null straight away.
      ChoosePaymentController.access$4600(controller, null);
    }
  }
}
