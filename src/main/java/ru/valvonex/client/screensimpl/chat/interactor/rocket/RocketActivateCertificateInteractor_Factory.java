/*
 * Supplies RocketActivateCertificateInteractor objects to Dagger by holding one provider for the
 * Rocket and one for the string resource wrapper. Each get reads both providers, the Rocket first,
 * and passes the values through newInstance to the interactor constructor, so every call gives a
 * new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RocketActivateCertificateInteractor_Factory implements Factory<RocketActivateCertificateInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  // Both providers are stored without checks and nothing is read until get, so construction never
  // touches the Rocket or the string resources.
  public RocketActivateCertificateInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RocketActivateCertificateInteractor get() {
    return newInstance(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }

  public static RocketActivateCertificateInteractor_Factory create(
      Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    return new RocketActivateCertificateInteractor_Factory(mRocketProvider, mStringResourceWrapperProvider);
  }

  public static RocketActivateCertificateInteractor newInstance(Rocket mRocket,
      StringResourceWrapper mStringResourceWrapper) {
    // Both get and any caller that already holds concrete values use this method, and its argument
    // order mirrors the interactor constructor.
    return new RocketActivateCertificateInteractor(mRocket, mStringResourceWrapper);
  }
}
