/*
 * Resolves the card template URL off the main thread, then starts the card web view with it.
 * doInBackground follows the redirect of the base URL. onPostExecute runs on the UI thread and
 * builds a payment-type JavaScript bridge from the option's price and currency and the purchase
 * option's trial and change-card flags. It then starts the wrapper with the resolved URL, the load
 * listener and that bridge, while an empty or missing URL goes to the load listener's error
 * callback.
 */
package ru.valvonex.client.view;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;

import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.utils.NetworkUtils;

final class ChoosePaymentController$14
  extends AsyncTask
{
  final ChoosePaymentController controller;
  final String baseCardTemplateUrl;
  final CardTemplateJavascriptBridge.OnRequestListener onRequestListener;
  final PaymentOption paymentOption;
  final WebViewOnLoadListener onLoadListener;

  ChoosePaymentController$14(final ChoosePaymentController controller, final String baseCardTemplateUrl, final CardTemplateJavascriptBridge.OnRequestListener onRequestListener, final PaymentOption paymentOption, final WebViewOnLoadListener onLoadListener)
  {
    super();
    this.controller = controller;
    this.baseCardTemplateUrl = baseCardTemplateUrl;
    this.onRequestListener = onRequestListener;
    this.paymentOption = paymentOption;
    this.onLoadListener = onLoadListener;
  }
  
  protected final Object doInBackground(Object[] params)
  {
    return resolveRedirectedUrl();
  }
  
  protected final void onPostExecute(Object result)
  {
    String url = (String) result;
    // If the controller was dismissed while the request ran, the result is dropped without
    // touching any views.
    if (controller.mIsShowing.get())
    {
      if (!TextUtils.isEmpty(url))
      {
        // A null wrapper skips the start without reporting an error.
        if (controller.mCardEditWebViewWrapper != null)
        {
          CardTemplateJavascriptBridge bridge = new CardTemplateJavascriptBridge(controller.mActivity, onRequestListener, CardTemplateJavascriptBridge.TemplateType.PAYMENT$37c18e24, paymentOption.user_price, paymentOption.currency, controller.mPurchaseOption.trial, controller.mPurchaseOption.isChangeCard);
          controller.mCardEditWebViewWrapper.start(url, onLoadListener, bridge, "Java");
        }
      }
      else
      {
        onLoadListener.onLoadError$2498c652();
      }
    }
  }
  
  private String resolveRedirectedUrl()
  {
    // An IOException is swallowed and leaves url null, which onPostExecute treats like an empty
    // URL and routes to onLoadError.
    String url = null;
    try
    {
      url = NetworkUtils.getRedirectedUrl(baseCardTemplateUrl);
    }
    catch (IOException e) {}
    return url;
  }
}
