/*
 * Dagger factory that builds a ChooseAccountRocketInteractor around a single Rocket. The provider
 * is stored at construction and queried again on each get(), which returns a new interactor every
 * time.
 */
package ru.valvonex.client.screensimpl.screenchooseaccountpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAccountRocketInteractor_Factory implements Factory<ChooseAccountRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public ChooseAccountRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public ChooseAccountRocketInteractor get() {
    return new ChooseAccountRocketInteractor(mRocketProvider.get());
  }
}
