/*
 * Creates RocketProfilesInteractor from a Rocket and a StringResourceWrapper, each drawn from a
 * provider that the constructor stores.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketProfilesInteractor_Factory implements Factory<RocketProfilesInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  /**
   * Nothing is resolved here, and the providers are only read inside get().
   */
  public RocketProfilesInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RocketProfilesInteractor get() {
    // Every call constructs a separate interactor, with the arguments passed in the order Rocket,
    // then string wrapper.
    return new RocketProfilesInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
