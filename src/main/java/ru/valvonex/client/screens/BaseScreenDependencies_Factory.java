/*
 * Creates BaseScreenDependencies from three providers. get() resolves all three and calls the
 * injected constructor, which also builds a fresh CommonStateHandlers around the navigator. The
 * factory caches nothing itself, so each get() call yields a new object.
 */
package ru.valvonex.client.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseScreenDependencies_Factory implements Factory<BaseScreenDependencies> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  // Stores the providers only, leaving each to be resolved lazily in get().
  public BaseScreenDependencies_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ConnectionController> connectionControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.connectionControllerProvider = connectionControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BaseScreenDependencies get() {
    // Arguments go in constructor order: states graph, connection controller, navigator.
    return new BaseScreenDependencies(appStatesGraphProvider.get(), connectionControllerProvider.get(), navigatorProvider.get());
  }
}
