/*
 * Creates RocketPincodeInteractor from a Rocket and a StringResourceWrapper, each drawn from a
 * stored provider.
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
public final class RocketPincodeInteractor_Factory implements Factory<RocketPincodeInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  /**
   * The providers are saved without checks, and a null provider only fails once get() calls into
   * it.
   */
  public RocketPincodeInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RocketPincodeInteractor get() {
    // Each call yields a new interactor, built from the values the providers return at that time.
    return new RocketPincodeInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
