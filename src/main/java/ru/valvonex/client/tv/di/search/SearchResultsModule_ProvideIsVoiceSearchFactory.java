/*
 * Supplies the module's voice-search flag as a boxed Boolean. The field is final, so each get()
 * returns the same value.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.Factory;

public final class SearchResultsModule_ProvideIsVoiceSearchFactory implements Factory<Boolean> {
  private final SearchResultsModule module;

  @Override
  public final Boolean get() {
    return module.mIsVoiceSearch;
  }

  public SearchResultsModule_ProvideIsVoiceSearchFactory(SearchResultsModule module) {
    this.module = module;
  }
}
