/*
 * Dagger factory that builds a SystemIntentStarter from the context provider; each get() creates a
 * new object, so singleton reuse is up to the component that wraps this factory.
 */
package ru.valvonex.client.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SystemIntentStarter_Factory implements Factory<SystemIntentStarter> {
  public final Provider<Context> contextProvider;

  public SystemIntentStarter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemIntentStarter get() {
    return new SystemIntentStarter(contextProvider.get());
  }
}
