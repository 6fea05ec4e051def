/*
 * Builds a new PaymentOptionPresenterSelector on each get call, using a Context and a
 * StringResourceWrapper taken from the two providers it was given.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.presenterselector;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentOptionPresenterSelector_Factory implements Factory<PaymentOptionPresenterSelector> {
  public final Provider<Context> contextProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public PaymentOptionPresenterSelector_Factory(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contextProvider = contextProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public PaymentOptionPresenterSelector get() {
    // Both providers are asked on every call, in constructor order, and nothing is cached here, so
    // any sharing of the selector or its arguments comes only from the providers themselves.
    return new PaymentOptionPresenterSelector(contextProvider.get(), stringsProvider.get());
  }
}
