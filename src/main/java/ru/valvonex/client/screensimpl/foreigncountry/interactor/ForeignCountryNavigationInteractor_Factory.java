/*
 * Dagger Factory for ForeignCountryNavigationInteractor that reads the Navigator provider on each
 * get() and passes the Navigator to the constructor, where the support-click handler is
 * registered.
 */
package ru.valvonex.client.screensimpl.foreigncountry.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForeignCountryNavigationInteractor_Factory implements Factory<ForeignCountryNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public ForeignCountryNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final ForeignCountryNavigationInteractor get() {
    // Every call builds a new interactor, so the handler is registered again on that new instance.
    return new ForeignCountryNavigationInteractor(navigatorProvider.get());
  }
}
