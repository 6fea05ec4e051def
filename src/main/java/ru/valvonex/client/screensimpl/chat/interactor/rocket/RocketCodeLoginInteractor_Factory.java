/*
 * Creates RocketCodeLoginInteractor from a Rocket and a StringResourceWrapper, taken from the two
 * providers that the constructor stores.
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
public final class RocketCodeLoginInteractor_Factory implements Factory<RocketCodeLoginInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  /**
   * The providers are saved unchecked, and nothing is resolved until get() is called.
   */
  public RocketCodeLoginInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RocketCodeLoginInteractor get() {
    // A distinct interactor results from each call, with the Rocket passed first and the string
    // wrapper second.
    return new RocketCodeLoginInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
