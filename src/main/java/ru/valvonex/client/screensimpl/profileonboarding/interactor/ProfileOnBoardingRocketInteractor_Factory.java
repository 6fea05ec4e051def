/*
 * Produces ProfileOnBoardingRocketInteractor objects from two providers, a Rocket and a
 * StringResourceWrapper, which are stored at construction and queried only inside get().
 */
package ru.valvonex.client.screensimpl.profileonboarding.interactor;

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
public final class ProfileOnBoardingRocketInteractor_Factory implements Factory<ProfileOnBoardingRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public ProfileOnBoardingRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public ProfileOnBoardingRocketInteractor get() {
    // The argument order must match the interactor constructor's parameter list, Rocket then
    // StringResourceWrapper; both providers are asked once per call, and a new interactor is
    // returned each time.
    return new ProfileOnBoardingRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
