/*
 * Supplies RateAppRocketInteractor to Dagger. Unlike the purchases and delete-profile rocket
 * interactor factories, it also holds a Navigator provider, so the interactor receives three
 * dependencies.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateAppRocketInteractor_Factory implements Factory<RateAppRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public RateAppRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
  }

  @Override
  public RateAppRocketInteractor get() {
    // Resolves the Rocket, the Navigator and the string wrapper in that order, matching the
    // constructor. It returns a new interactor on each call and keeps no cached instance.
    return new RateAppRocketInteractor(mRocketProvider.get(), mNavigatorProvider.get(), mStringResourceWrapperProvider.get());
  }
}
