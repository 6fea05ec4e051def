/*
 * A Dagger factory for AdultProfileNavigationInteractor that holds a Navigator provider. Each
 * get() call resolves the provider and constructs a new interactor with it.
 */
package ru.valvonex.client.screensimpl.adultprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdultProfileNavigationInteractor_Factory implements Factory<AdultProfileNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public AdultProfileNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AdultProfileNavigationInteractor get() {
    // Each call returns a distinct instance, and this factory keeps no reference to what it built.
    return new AdultProfileNavigationInteractor(navigatorProvider.get());
  }
}
