/*
 * Supplies the query stored in a SearchResultsModule. A module built with a null query does not
 * fail at construction; the failure comes on the first get().
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultsModule_ProvideQueryFactory implements Factory<String> {
  private final SearchResultsModule module;

  @Override
  public final String get() {
    // Throws a NullPointerException with this message when the stored query is null, and otherwise
    // returns it as is.
    return Preconditions.checkNotNull(module.mQuery, "Cannot return null from a non-@Nullable @Provides method");
  }

  public SearchResultsModule_ProvideQueryFactory(SearchResultsModule module) {
    this.module = module;
  }
}
