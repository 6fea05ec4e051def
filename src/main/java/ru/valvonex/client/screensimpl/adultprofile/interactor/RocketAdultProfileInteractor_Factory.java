/*
 * A Dagger factory for RocketAdultProfileInteractor that stores the Rocket and
 * StringResourceWrapper providers. Each time get() is called, it resolves both and builds a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.adultprofile.interactor;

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
public final class RocketAdultProfileInteractor_Factory implements Factory<RocketAdultProfileInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public RocketAdultProfileInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RocketAdultProfileInteractor get() {
    // Rocket is resolved before the string wrapper, matching the interactor constructor's
    // parameter order. A failure in either provider stops construction.
    return new RocketAdultProfileInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
