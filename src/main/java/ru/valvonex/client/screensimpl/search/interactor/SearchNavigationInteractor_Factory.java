/*
 * Creates a new SearchNavigationInteractor on every get() call, wired to whatever Navigator the
 * stored provider returns at that moment. create builds the factory, and newInstance skips
 * providers entirely.
 */
package ru.valvonex.client.screensimpl.search.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

public final class SearchNavigationInteractor_Factory implements Factory<SearchNavigationInteractor> {
  private final Provider<Navigator> navigatorProvider;

  public SearchNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SearchNavigationInteractor get() {
    // The Navigator is looked up per call rather than once in the constructor.
    return newInstance(navigatorProvider.get());
  }

  public static SearchNavigationInteractor_Factory create(Provider<Navigator> navigatorProvider) {
    return new SearchNavigationInteractor_Factory(navigatorProvider);
  }

  public static SearchNavigationInteractor newInstance(Navigator navigator) {
    return new SearchNavigationInteractor(navigator);
  }
}
