/*
 * Handles the result of the retried SMS purchase request. A successful NEW purchase hides the card
 * progress fragment and goes to access$4300. A successful OK purchase is tracked as confirmed with
 * the "sms" method, passed to the purchased listener if set, and the controller is dismissed. Any
 * other status, an unsuccessful purchase or a retrier error is tracked as an "sms" payment error,
 * and the error screen appears while the controller is showing.
 */
package ru.valvonex.client.view;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.groot.payment.PaymentErrorGrootData;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;

final class ChoosePaymentController$9 implements Retrier.OnPostExecuteListener
{
  final ChoosePaymentController controller;

  ChoosePaymentController$9(final ChoosePaymentController controller)
  {
    this.controller = controller;
  }
  
  public final void onError(Object error)
  {
    // The retrier delivers untyped errors, so this casts to MapiErrorContainer and delegates to
    // the private overload.
    onError((RequestRetrier.MapiErrorContainer) error);
  }
  
  public final void onResult(Object result)
  {
    BillingPurchase purchase = (BillingPurchase)result;
    Assert.assertNotNull(purchase);
    if (controller.mIsShowing.get()) {
      if (purchase.isSuccessful()) {
        switch (purchase.status)
        {
        default: 
          onError(new RequestRetrier.MapiErrorContainer());
          return;
        case NEW: 
          controller.hideCardPaymentProgressFragment();
          ChoosePaymentController.access$4300(controller, purchase);
          return;
        case OK: 
          GrootHelper.trackGroot(new PaymentConfirmedGrootData(controller.mContentContext, controller.mPurchaseOption, "sms", purchase, controller.mGrootTrackParams));
          if (controller.mOnPurchasedListener != null) {
            controller.mOnPurchasedListener.onPurchased(controller.mAppVersion, controller.mVersionInfo, controller.mPurchaseOption, true, purchase);
          }
          controller.dismissSilent();
          return;
        }
      }
      // Reached only for unsuccessful purchases, because every branch of the switch returns.
      onError(new RequestRetrier.MapiErrorContainer());
    }
  }
  
  private void onError(RequestRetrier.MapiErrorContainer errorContainer)
  {
    GrootHelper.trackGroot(new PaymentErrorGrootData(controller.mContentContext, controller.mPurchaseOption, "sms", String.valueOf(((RequestRetrier.MapiError)errorContainer.getErrorCode()).ErrorCode), controller.mGrootTrackParams));
    if (controller.mIsShowing.get()) {
      // Unlike the card paths, the details text is requested with false and the message does not
      // depend on the add-card flag.
      controller.applyErrorFragment(2131820820, controller.getErrorDetailsText(false));
    }
  }
}
