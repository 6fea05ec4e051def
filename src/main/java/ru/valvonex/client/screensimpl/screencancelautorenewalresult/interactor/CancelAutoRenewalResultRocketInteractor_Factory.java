/*
 * Dagger factory that produces a fresh CancelAutoRenewalResultRocketInteractor on each get(). It
 * uses a Rocket provider and a StringResourceWrapper provider, both stored at construction and
 * queried only when get() runs.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelAutoRenewalResultRocketInteractor_Factory implements Factory<CancelAutoRenewalResultRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public CancelAutoRenewalResultRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public CancelAutoRenewalResultRocketInteractor get() {
    // The Rocket provider is queried before the strings provider. If it throws, the strings
    // provider is never asked and no interactor is returned.
    return new CancelAutoRenewalResultRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
