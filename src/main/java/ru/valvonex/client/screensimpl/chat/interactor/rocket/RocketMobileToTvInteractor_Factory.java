/*
 * Produces a RocketMobileToTvInteractor by taking a Rocket and a StringResourceWrapper from their
 * providers on each get() and passing both to a new interactor. create() is the public entry
 * point, since the constructor is private.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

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
public final class RocketMobileToTvInteractor_Factory implements Factory<RocketMobileToTvInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  private RocketMobileToTvInteractor_Factory(
      Provider<Rocket> mRocketProvider, Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RocketMobileToTvInteractor get() {
    // The Rocket is fetched before the string wrapper. Nothing is cached here, so repeated calls
    // build separate interactors. A null provider surfaces only here, as a NullPointerException.
    return new RocketMobileToTvInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }

  public static RocketMobileToTvInteractor_Factory create(
      Provider<Rocket> mRocketProvider, Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    return new RocketMobileToTvInteractor_Factory(mRocketProvider, mStringResourceWrapperProvider);
  }
}
