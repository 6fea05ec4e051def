/*
 * Dagger Factory for GdprAgreementNavigationInteractor: it stores providers for a Navigator, a
 * StringResourceWrapper and a VersionInfoProvider.WhoAmIRunner, and each get() resolves all three
 * and constructs a new interactor from them.
 */
package ru.valvonex.client.screensimpl.gdpragreement.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GdprAgreementNavigationInteractor_Factory implements Factory<GdprAgreementNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider;

  public GdprAgreementNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.whoAmIProvider = whoAmIProvider;
  }

  @Override
  public final GdprAgreementNavigationInteractor get() {
    // Values are fetched left to right and passed in the order the interactor's constructor
    // declares: navigator, strings, then the WhoAmIRunner; since all three types differ, a
    // misordering would not compile.
    return new GdprAgreementNavigationInteractor(navigatorProvider.get(), stringsProvider.get(), whoAmIProvider.get());
  }
}
