/*
 * Supplies a BroadcastsStateInteractor on demand from two providers, a ContentParamsHolder and a
 * StringResourceWrapper. Both are stored at construction and queried only inside get().
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BroadcastsStateInteractor_Factory implements Factory<BroadcastsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public BroadcastsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    // The references are stored without any check, so a null provider only fails, with a
    // NullPointerException, at the first get().
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public BroadcastsStateInteractor get() {
    // The params holder is requested before the strings wrapper, matching the constructor's
    // parameter order, and every call builds a new interactor.
    return new BroadcastsStateInteractor(contentParamsHolderProvider.get(), stringsProvider.get());
  }
}
