/*
 * Dagger factory that builds a ShortcutControllerImpl from the Context its single provider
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
public final class ShortcutControllerImpl_Factory implements Factory {
  public final Provider<Context> mContextProvider;

  public ShortcutControllerImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public final Object get() {
    // Each call fetches a Context and returns a fresh ShortcutControllerImpl, because this factory
    // caches nothing between calls.
    return new ShortcutControllerImpl(mContextProvider.get());
  }
}
