/*
 * Dagger factory that builds a BindCardRocketInteractor from a Rocket provider and a string
 * resource provider, both stored at construction, and resolves both on each get call.
 */
package ru.valvonex.client.screensimpl.screenbindcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BindCardRocketInteractor_Factory implements Factory<BindCardRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public BindCardRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public BindCardRocketInteractor get() {
    // Arguments go to the interactor constructor in the order Rocket, then strings; a fresh get on
    // each provider means sharing depends on how each is scoped.
    return new BindCardRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
