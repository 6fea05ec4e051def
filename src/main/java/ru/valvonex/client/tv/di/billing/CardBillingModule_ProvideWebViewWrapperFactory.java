/*
 * Yields a WebViewWrapper by calling BaseWebViewWrapper.createWebViewWrapper with the billing
 * module's mContext on every get, throwing NullPointerException if that call returns null.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.billing.BaseWebViewWrapper;
import ru.valvonex.billing.WebViewWrapper;

public final class CardBillingModule_ProvideWebViewWrapperFactory implements Factory<WebViewWrapper> {
  private final CardBillingModule module;

  public CardBillingModule_ProvideWebViewWrapperFactory(CardBillingModule module) {
    this.module = module;
  }

  @Override
  public WebViewWrapper get() {
    return Preconditions.checkNotNull(
        BaseWebViewWrapper.createWebViewWrapper(module.mContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
