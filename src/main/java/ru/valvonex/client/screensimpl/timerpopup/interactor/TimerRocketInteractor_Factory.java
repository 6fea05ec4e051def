/*
 * Creates a TimerRocketInteractor from a Rocket and a StringResourceWrapper, asking both stored
 * providers on each get call and not when the factory is constructed.
 */
package ru.valvonex.client.screensimpl.timerpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerRocketInteractor_Factory implements Factory {
  public final Provider mRocketProvider;

  public final Provider mStringResourceWrapperProvider;

  public TimerRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public final Object get() {
    // Java's left-to-right argument order means the rocket is requested before the string wrapper,
    // and every call returns a new interactor.
    return new TimerRocketInteractor((Rocket) mRocketProvider.get(), (StringResourceWrapper) mStringResourceWrapperProvider.get());
  }
}
