/*
 * Dagger factory that supplies a UiMapiActionInvokerListener for MapiActionModule. get() asks the
 * wrapped listener provider for an instance and passes it through a null check. The stored module
 * reference is kept but not used when producing a value. Instances come only through create(),
 * since the constructor is private.
 */
package ru.valvonex.client.appcore.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.usecase.UiMapiActionInvokerListener;
import ru.valvonex.client.appcore.usecase.UiMapiActionInvokerListener_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapiActionModule_ProvideInvokerListenerFactory implements Factory<UiMapiActionInvokerListener> {
  public final MapiActionModule module;

  public final Provider<UiMapiActionInvokerListener> uiMapiActionInvokerListenerProvider;

  private MapiActionModule_ProvideInvokerListenerFactory(MapiActionModule module,
      Provider<UiMapiActionInvokerListener> uiMapiActionInvokerListenerProvider) {
    this.module = module;
    this.uiMapiActionInvokerListenerProvider = uiMapiActionInvokerListenerProvider;
  }

  @Override
  public UiMapiActionInvokerListener get() {
    // checkNotNullFromProvides throws if the provider yields null, so a null listener fails here
    // instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(uiMapiActionInvokerListenerProvider.get());
  }

  public static MapiActionModule_ProvideInvokerListenerFactory create(MapiActionModule module,
      UiMapiActionInvokerListener_Factory uiMapiActionInvokerListenerProvider) {
    return new MapiActionModule_ProvideInvokerListenerFactory(module, uiMapiActionInvokerListenerProvider);
  }
}
