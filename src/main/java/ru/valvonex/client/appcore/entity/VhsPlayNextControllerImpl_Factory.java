/*
 * Dagger factory that builds a VhsPlayNextControllerImpl from the app state graph, a
 * SuperVpkController and a Navigator. The constructor stores the three providers, and get()
 * resolves them and passes them on.
 */
package ru.valvonex.client.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.SuperVpkController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VhsPlayNextControllerImpl_Factory implements Factory {
  // Providers are kept unresolved until get(), so each controller receives whatever the providers
  // return at that moment.
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public VhsPlayNextControllerImpl_Factory(
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<SuperVpkController> superVpkControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right: state graph, then SuperVpkController, then Navigator.
    // A throwing provider stops the rest from being called, and a new controller results from each
    // call.
    return new VhsPlayNextControllerImpl(
        appStatesGraphProvider.get(), superVpkControllerProvider.get(), navigatorProvider.get());
  }
}
