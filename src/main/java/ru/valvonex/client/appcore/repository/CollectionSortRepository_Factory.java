/*
 * Creates CollectionSortRepository instances from a StringResourceWrapper provider; get() resolves
 * the provider and calls newInstance, which passes the wrapper to the constructor.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class CollectionSortRepository_Factory implements Factory<CollectionSortRepository> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public CollectionSortRepository_Factory(Provider<StringResourceWrapper> mStringsProvider) {
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public CollectionSortRepository get() {
    // A new repository is built on every call; this factory keeps no instance of its own.
    return newInstance(mStringsProvider.get());
  }

  public static CollectionSortRepository_Factory create(
      Provider<StringResourceWrapper> mStringsProvider) {
    return new CollectionSortRepository_Factory(mStringsProvider);
  }

  public static CollectionSortRepository newInstance(StringResourceWrapper mStrings) {
    return new CollectionSortRepository(mStrings);
  }
}
