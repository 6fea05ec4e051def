/*
 * Dagger factory for WebViewScreenNavigatorInteractor. create wraps a Navigator provider, get()
 * reads it and calls newInstance, and newInstance calls the constructor directly.
 */
package ru.valvonex.client.screensimpl.screenwebview.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewScreenNavigatorInteractor_Factory implements Factory<WebViewScreenNavigatorInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public WebViewScreenNavigatorInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  // Reads the navigator provider on every call and builds a new interactor each time.
  @Override
  public WebViewScreenNavigatorInteractor get() {
    return newInstance(navigatorProvider.get());
  }

  public static WebViewScreenNavigatorInteractor_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new WebViewScreenNavigatorInteractor_Factory(navigatorProvider);
  }

  public static WebViewScreenNavigatorInteractor newInstance(Navigator navigator) {
    return new WebViewScreenNavigatorInteractor(navigator);
  }
}
