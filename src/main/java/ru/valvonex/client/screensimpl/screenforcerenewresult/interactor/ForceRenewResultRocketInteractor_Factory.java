/*
 * Builds ForceRenewResultRocketInteractor objects from a Rocket Provider and a
 * StringResourceWrapper Provider, resolving both each time an interactor is requested.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForceRenewResultRocketInteractor_Factory implements
    Factory {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public ForceRenewResultRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final Object get() {
    // Returned as an Object through the raw Factory interface, so the caller must cast it. Each
    // call yields a separate interactor.
    return new ForceRenewResultRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
