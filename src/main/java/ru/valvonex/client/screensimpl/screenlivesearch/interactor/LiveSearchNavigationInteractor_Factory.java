/*
 * Builds LiveSearchNavigationInteractor objects from a single navigator provider, which is stored
 * at construction and read only when get() runs.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
  value = {
    "unchecked",
    "rawtypes"
  }
)
public final class LiveSearchNavigationInteractor_Factory implements Factory {
  public final Provider<Navigator> navigatorProvider;

  public LiveSearchNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call creates a new interactor. A null provider given to the constructor would only
    // surface here, as a NullPointerException, not earlier.
    return new LiveSearchNavigationInteractor(navigatorProvider.get());
  }
}
