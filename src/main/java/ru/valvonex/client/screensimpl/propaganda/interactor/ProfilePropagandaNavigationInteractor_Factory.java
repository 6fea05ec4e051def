/*
 * Dagger factory that builds a ProfilePropagandaNavigationInteractor from a single Navigator
 * dependency. It stores the Navigator provider when created and asks it for a value only inside
 * get(), so every get() call constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.propaganda.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
public final class ProfilePropagandaNavigationInteractor_Factory implements Factory<ProfilePropagandaNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ProfilePropagandaNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProfilePropagandaNavigationInteractor get() {
    // Resolves the Navigator only now, then hands it to newInstance.
    return newInstance(navigatorProvider.get());
  }

  public static ProfilePropagandaNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new ProfilePropagandaNavigationInteractor_Factory(navigatorProvider);
  }

  public static ProfilePropagandaNavigationInteractor newInstance(Navigator navigator) {
    return new ProfilePropagandaNavigationInteractor(navigator);
  }
}
