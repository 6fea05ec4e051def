/*
 * Counts down from 60 in one-second steps while the SMS payment progress view is visible,
 * re-posting itself on the counter view. mProgress survives between runs, so the first run shows
 * 59. On the run that shows 0 it swaps in the after-waiting text, shows the secondary details,
 * applies the payment options again and hides the title, agreement and description texts.
 */
package ru.valvonex.client.view;

final class ChoosePaymentController$5
  implements Runnable
{
  final ChoosePaymentController controller;
  private int mProgress = 0;
  
  ChoosePaymentController$5(ChoosePaymentController controller)
  {
    this.controller = controller;
  }
  
  public final void run()
  {
    // If the progress view is not visible, the countdown stops without rescheduling and mProgress
    // keeps its value.
    if (controller.mSmsPaymentProgressFragment.getVisibility() == 0)
    {
      this.mProgress += 1;
      int timeValue = 60 - this.mProgress;
      controller.mSmsPaymentCounter.setText(String.valueOf(timeValue));
      if (timeValue > 0) {
        controller.mSmsPaymentCounter.postDelayed(this, 1000L);
      } else if (timeValue == 0) {
        controller.mSmsPaymentDetailsText.setText(controller.getAfterWaitingSmsText(controller.mPurchaseOption, controller.mContent));
        controller.mSmsPaymentDetailsTextSecondary.setVisibility(0);
        controller.applyAllPaymentOptions$1d54120b(true, false, false);
        controller.hidePaymentOptionsTitle();
        controller.hideAgreementText();
        controller.hideDescriptionText();
      }
    }
  }
}
