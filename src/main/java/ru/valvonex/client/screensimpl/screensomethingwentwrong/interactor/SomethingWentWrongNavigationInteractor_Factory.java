/*
 * Builds SomethingWentWrongNavigationInteractor instances for the dependency graph by holding a
 * Navigator provider and asking it for a Navigator each time get runs.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SomethingWentWrongNavigationInteractor_Factory implements Factory<SomethingWentWrongNavigationInteractor> {
  /**
   * This is resolved only inside get, so constructing the factory does not yet obtain a Navigator.
   */
  public final Provider<Navigator> navigatorProvider;

  public SomethingWentWrongNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SomethingWentWrongNavigationInteractor get() {
    // Each call creates a new interactor, and whether the Navigator is shared between interactors
    // depends on the provider's own binding.
    return new SomethingWentWrongNavigationInteractor(navigatorProvider.get());
  }
}
