/*
 * A Dagger factory: each get() call builds a new NavigationInteractor, using the navigator that
 * the stored provider returns at that call.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NavigationInteractor_Factory implements Factory {
  public final Provider navigatorProvider;

  public NavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so every call makes a fresh interactor, and the raw provider's result is
    // cast to Navigator.
    return new NavigationInteractor((Navigator) navigatorProvider.get());
  }
}
