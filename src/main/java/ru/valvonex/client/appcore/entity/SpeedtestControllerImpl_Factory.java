/*
 * Dagger factory that builds a SpeedtestControllerImpl from the Context its single provider
 * supplies.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpeedtestControllerImpl_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public SpeedtestControllerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Each call fetches a Context and returns a fresh SpeedtestControllerImpl, because this
    // factory caches nothing between calls.
    return new SpeedtestControllerImpl(contextProvider.get());
  }
}
