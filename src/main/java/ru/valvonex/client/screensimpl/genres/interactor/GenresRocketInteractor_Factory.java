/*
 * Builds GenresRocketInteractor objects for dependency injection from a Rocket and a
 * StringResourceWrapper. Each of the two is pulled from its stored provider only when get() builds
 * an interactor, never in the constructor.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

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
public final class GenresRocketInteractor_Factory implements Factory<GenresRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public GenresRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public GenresRocketInteractor get() {
    // Both providers are consulted on each call, the Rocket first; the arguments must stay in the
    // constructor's parameter order.
    return new GenresRocketInteractor(mRocketProvider.get(), mStringResourceWrapperProvider.get());
  }
}
