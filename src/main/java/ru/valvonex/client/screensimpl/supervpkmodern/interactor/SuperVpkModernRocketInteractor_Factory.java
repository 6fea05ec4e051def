/*
 * Creates SuperVpkModernRocketInteractor instances from a Rocket provider and a Navigator
 * provider. Both are resolved on each get() call, and every call returns a new interactor.
 */
package ru.valvonex.client.screensimpl.supervpkmodern.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkModernRocketInteractor_Factory implements Factory<SuperVpkModernRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<Navigator> navigatorProvider;

  public SuperVpkModernRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketProvider = rocketProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SuperVpkModernRocketInteractor get() {
    // The Rocket is resolved before the Navigator because Java evaluates arguments left to right.
    return new SuperVpkModernRocketInteractor(rocketProvider.get(), navigatorProvider.get());
  }
}
