/*
 * Dagger factory that builds a ProfilePropagandaRocketInteractor from a Rocket and a
 * StringResourceWrapper. Both providers are stored when the factory is made and queried only
 * inside get(), which passes the two values to newInstance; every get() therefore constructs a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.propaganda.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class ProfilePropagandaRocketInteractor_Factory implements Factory<ProfilePropagandaRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public ProfilePropagandaRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public ProfilePropagandaRocketInteractor get() {
    // Providers are read in constructor-argument order, Rocket first, because newInstance passes
    // them by position.
    return newInstance(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }

  public static ProfilePropagandaRocketInteractor_Factory create(
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    return new ProfilePropagandaRocketInteractor_Factory(mRocketProvider, mStringResourceWrapperProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold both values can build the
   * interactor directly.
   */
  public static ProfilePropagandaRocketInteractor newInstance(Rocket mRocket,
      StringResourceWrapper mStringResourceWrapper) {
    return new ProfilePropagandaRocketInteractor(mRocket, mStringResourceWrapper);
  }
}
