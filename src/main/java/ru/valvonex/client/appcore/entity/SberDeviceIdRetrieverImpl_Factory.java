/*
 * Supplies SberDeviceIdRetrieverImpl instances from a Context provider and an AliveRunner
 * provider, both resolved only when get is called rather than at construction.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SberDeviceIdRetrieverImpl_Factory implements Factory<SberDeviceIdRetrieverImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public SberDeviceIdRetrieverImpl_Factory(Provider<Context> contextProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.contextProvider = contextProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public SberDeviceIdRetrieverImpl get() {
    // Each call builds a fresh retriever, passing the context first and the alive runner second to
    // match the retriever's constructor.
    return new SberDeviceIdRetrieverImpl(contextProvider.get(), aliveRunnerProvider.get());
  }
}
