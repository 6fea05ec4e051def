/*
 * Supplies the search results presenter: each get takes a fresh SearchResultsPresenterImpl from
 * the provider and passes it through the module's static provideSearchResultsPresenter.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenterImpl;

public final class SearchResultsModule_ProvideSearchResultsPresenterFactory implements Factory<SearchResultsPresenter> {
  private final SearchResultsModule module;

  private final Provider<SearchResultsPresenterImpl> searchResultsPresenterProvider;

  public SearchResultsModule_ProvideSearchResultsPresenterFactory(SearchResultsModule module,
      Provider<SearchResultsPresenterImpl> searchResultsPresenterProvider) {
    this.module = module;
    this.searchResultsPresenterProvider = searchResultsPresenterProvider;
  }

  @Override
  public SearchResultsPresenter get() {
    // A null from provideSearchResultsPresenter throws NullPointerException carrying this message,
    // so a caller of get never receives null; nothing in this class caches, so every get calls the
    // provider and the module method again.
    return Preconditions.checkNotNull(
        SearchResultsModule.provideSearchResultsPresenter(searchResultsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
