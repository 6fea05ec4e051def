/*
 * Dagger factory that creates a new SortRepository on every get, passing the string resource
 * wrapper its provider returns at call time; this class stores no instance.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SortRepository_Factory implements Factory<SortRepository> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public SortRepository_Factory(Provider<StringResourceWrapper> mStringsProvider) {
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final SortRepository get() {
    return new SortRepository(mStringsProvider.get());
  }
}
