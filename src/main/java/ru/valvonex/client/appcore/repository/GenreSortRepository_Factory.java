/*
 * Creates GenreSortRepository instances from a StringResourceWrapper provider; create stores the
 * provider, and get() resolves it and defers to newInstance.
 */
package ru.valvonex.client.appcore.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class GenreSortRepository_Factory implements Factory<GenreSortRepository> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public GenreSortRepository_Factory(Provider<StringResourceWrapper> mStringsProvider) {
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public GenreSortRepository get() {
    // Every call returns a new repository; nothing is cached between calls.
    return newInstance(mStringsProvider.get());
  }

  public static GenreSortRepository_Factory create(
      Provider<StringResourceWrapper> mStringsProvider) {
    return new GenreSortRepository_Factory(mStringsProvider);
  }

  /**
   * Takes the wrapper directly, for callers that hold it without a provider.
   */
  public static GenreSortRepository newInstance(StringResourceWrapper mStrings) {
    return new GenreSortRepository(mStrings);
  }
}
