/*
 * Dagger factory for the navigation interactor, holding providers for the navigator and the string
 * wrapper. It builds a new interactor from them on each get(). The static create wraps two
 * providers in a new factory, and newInstance builds an interactor from plain instances.
 */
package ru.valvonex.client.screensimpl.contentbundle.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBundleNavigationInteractor_Factory implements Factory<ContentBundleNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public ContentBundleNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ContentBundleNavigationInteractor get() {
    // Both providers are queried on every call, so each get() yields a separate interactor that
    // registers its own handlers.
    return newInstance(navigatorProvider.get(), stringsProvider.get());
  }

  public static ContentBundleNavigationInteractor_Factory create(
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider) {
    return new ContentBundleNavigationInteractor_Factory(navigatorProvider, stringsProvider);
  }

  public static ContentBundleNavigationInteractor newInstance(Navigator navigator,
      StringResourceWrapper strings) {
    return new ContentBundleNavigationInteractor(navigator, strings);
  }
}
