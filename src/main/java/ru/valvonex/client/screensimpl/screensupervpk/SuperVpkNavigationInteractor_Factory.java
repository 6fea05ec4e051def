/*
 * Creates SuperVpkNavigationInteractor objects, each wrapping the Navigator that the single stored
 * provider returns when get() is called.
 */
package ru.valvonex.client.screensimpl.screensupervpk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuperVpkNavigationInteractor_Factory implements Factory<SuperVpkNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public SuperVpkNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SuperVpkNavigationInteractor get() {
    // A new interactor is built on every call, and the Navigator it receives is shared or not
    // according to that provider's own binding.
    return new SuperVpkNavigationInteractor(navigatorProvider.get());
  }
}
