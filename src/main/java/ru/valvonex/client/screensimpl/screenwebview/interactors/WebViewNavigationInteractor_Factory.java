/*
 * Dagger factory for WebViewNavigationInteractor. It keeps a Navigator provider and, on every get
 * call, builds a new interactor whose constructor registers the close and error handlers.
 */
package ru.valvonex.client.screensimpl.screenwebview.interactors;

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
public final class WebViewNavigationInteractor_Factory implements Factory<WebViewNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public WebViewNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WebViewNavigationInteractor get() {
    // The navigator is fetched anew on each call, so whether interactors share one depends on its
    // binding.
    return new WebViewNavigationInteractor(navigatorProvider.get());
  }
}
