/*
 * Builds a PopupDrmNotSupportedRocketInteractor for dependency injection from two providers
 * supplied at construction, one for Rocket and one for StringResourceWrapper. Nothing is resolved
 * when the factory is created. Each get call asks both providers once and passes their results
 * straight into the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupDrmNotSupportedRocketInteractor_Factory implements Factory<PopupDrmNotSupportedRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupDrmNotSupportedRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupDrmNotSupportedRocketInteractor get() {
    // The arguments are positional, with the rocket first and the strings second, so they must
    // follow the interactor constructor's parameter order.
    return new PopupDrmNotSupportedRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
