/*
 * Builds FaqNavigationInteractor objects for injection from a navigator provider and a string
 * resource provider. Both are stored at construction and read only when get() runs.
 */
package ru.valvonex.client.screensimpl.faq.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaqNavigationInteractor_Factory implements Factory<FaqNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public FaqNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public FaqNavigationInteractor get() {
    // A new interactor is constructed on each call, with the navigator first and the strings
    // second to match its constructor.
    return new FaqNavigationInteractor(navigatorProvider.get(), stringsProvider.get());
  }
}
