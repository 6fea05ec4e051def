/*
 * Produces a PlayerErrorsRocketInteractor, whose only dependency is a StringResourceWrapper
 * fetched from the single stored provider.
 */
package ru.valvonex.client.screensimpl.screenplayererrors.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerErrorsRocketInteractor_Factory implements Factory<PlayerErrorsRocketInteractor> {
  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public PlayerErrorsRocketInteractor_Factory(
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public PlayerErrorsRocketInteractor get() {
    // No instance is kept between calls, so each get builds a new interactor around whatever
    // wrapper the provider returns at that moment.
    return new PlayerErrorsRocketInteractor(mStringResourceWrapperProvider.get());
  }
}
