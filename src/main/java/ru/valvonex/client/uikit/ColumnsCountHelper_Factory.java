/*
 * Factory that Dagger calls to build a ColumnsCountHelper, reading a Context from the injected
 * provider each time get() is called.
 */
package ru.valvonex.client.uikit;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColumnsCountHelper_Factory implements Factory<ColumnsCountHelper> {
  public final Provider<Context> contextProvider;

  public ColumnsCountHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColumnsCountHelper get() {
    // No caching: every call builds a new helper and asks the provider for a Context again.
    return new ColumnsCountHelper(contextProvider.get());
  }
}
