/*
 * Handles the result of a card purchase made with the option the user selected. A successful NEW
 * purchase with no redirect goes to access$3800; with a redirect, the options are re-applied and
 * the card form is reopened through access$1100, after a CVV open event is tracked. A successful
 * OK purchase is tracked as confirmed and ends in a subscription success dialog or a gift dialog,
 * both sharing one finishing runnable. Any other status, or an unsuccessful purchase, goes to
 * onPurchaseError, which tracks the error code and shows an error screen.
 */
package ru.valvonex.client.view;

import android.content.DialogInterface;
import android.text.TextUtils;

import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.client.view.dialog.SubscriptionDialogs;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.groot.GrootOpenCvvData;
import ru.valvonex.models.groot.payment.PaymentConfirmedGrootData;
import ru.valvonex.models.groot.payment.PaymentErrorGrootData;
import ru.valvonex.utils.Assert;

final class ChoosePaymentController$8 implements ChoosePaymentController.OnPurchaseListener
{
  final ChoosePaymentController controller;
  final PaymentOption selectedCardPaymentOption;

  ChoosePaymentController$8(final ChoosePaymentController controller, final PaymentOption selectedCardPaymentOption)
  {
    this.controller = controller;
    this.selectedCardPaymentOption = selectedCardPaymentOption;
  }
  
  public final void onPurchaseSuccess(final BillingPurchase billingPurchase)
  {
    Assert.assertNotNull(billingPurchase);
    // Results that arrive after the controller stopped showing are ignored, including their
    // tracking.
    if (controller.mIsShowing.get()) {
      if (billingPurchase.isSuccessful()) {
        switch (billingPurchase.status)
        {
          default: 
            onPurchaseError(new RequestRetrier.MapiErrorContainer());
            return;
          case NEW: 
            // An empty result from BaseConstants.getRedirectUrl sends the purchase straight to
            // access$3800 and skips the card form.
            if (TextUtils.isEmpty(BaseConstants.getRedirectUrl(billingPurchase.redirect_url)))
            {
              ChoosePaymentController.access$3800(controller, billingPurchase);
              return;
            }
            controller.hideCardPaymentProgressFragment();
            controller.applyAllPaymentOptions$1d54120b(false, true, true);
            if (controller.mCardEditWebViewWrapper != null)
            {
              GrootHelper.trackGroot(new GrootOpenCvvData(controller.mContentContext, controller.mPurchaseOption, controller.mGrootTrackParams));
              ChoosePaymentController.access$1100(controller, selectedCardPaymentOption, billingPurchase);
              return;
            }
            // With no wrapper, the switch ends here after the progress is hidden and the options
            // are re-applied.
            break;
          case OK: 
            GrootHelper.trackGroot(new PaymentConfirmedGrootData(controller.mContentContext, controller.mPurchaseOption, "card", billingPurchase, controller.mGrootTrackParams));
            // Built once so both dialog paths finish the same way: the purchased listener, if set,
            // receives the purchase with true, and then the controller is dismissed.
            Runnable purchasedFunction = () ->
            {
              if (controller.mOnPurchasedListener != null) {
                controller.mOnPurchasedListener.onPurchased(controller.mAppVersion, controller.mVersionInfo, controller.mPurchaseOption, true, billingPurchase);
              }
              controller.dismissSilent();
            };
            if (controller.mPurchaseOption.isSubscription())
            {
              // When opened from the player, no click listener is passed. Otherwise a click opens
              // the subscription catalog page on a BaseMainActivity and dismisses the controller
              // with the shared runnable as its result function.
              SubscriptionDialogs.showBuySubscriptionSuccessDialog(controller.mActivity, controller.mAppVersion, controller.mVersionInfo, controller.mPurchaseOption, billingPurchase.purchase_id, billingPurchase.bonus_status,
                controller.mIsFromPlayer ? null : (DialogInterface.OnClickListener) (dialog, which) ->
                {
                  if ((controller.mActivity instanceof BaseMainActivity)) {
                    ((BaseMainActivity)controller.mActivity).showCatalogPage(CatalogType.SUBSCRIPTION, -1);
                  }
                  controller.dismissSilentWithResultFunction(purchasedFunction);
                }, purchasedFunction);
            }
            else
            {
              controller.showGiftDialogIfNeeded(controller.mPurchaseOption, billingPurchase, purchasedFunction);
            }
            break;
        }
      }
      else
      {
        onPurchaseError(new RequestRetrier.MapiErrorContainer());
      }
    }
  }
  
  public final void onPurchaseError(RequestRetrier.MapiErrorContainer errorContainer)
  {
    // Tracking runs before the showing check, so errors are recorded even after dismissal; the
    // tracked value is the ErrorCode field of the container's error.
    GrootHelper.trackGroot(new PaymentErrorGrootData(controller.mContentContext, controller.mPurchaseOption, "card", String.valueOf(((RequestRetrier.MapiError)errorContainer.getErrorCode()).ErrorCode), controller.mGrootTrackParams));
    if (controller.mIsShowing.get()) {
      controller.applyErrorFragment(controller.mIsAddCard ? 2131820814 : 2131820820, controller.getErrorDetailsText(true));
    }
  }
}
