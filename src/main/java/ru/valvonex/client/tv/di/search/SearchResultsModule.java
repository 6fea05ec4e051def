/*
 * Holds the search query and a voice-search flag, both fixed at construction, which the query and
 * voice factories hand to the results presenter. It also exposes the concrete presenter unchanged
 * as its interface.
 */
package ru.valvonex.client.tv.di.search;

import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchResultsPresenterImpl;

public class SearchResultsModule {

  final String mQuery;
  final boolean mIsVoiceSearch;

  public SearchResultsModule(final String query, final boolean isVoiceSearch) {
    mQuery = query;
    mIsVoiceSearch = isVoiceSearch;
  }

  public static SearchResultsPresenter provideSearchResultsPresenter(final SearchResultsPresenterImpl searchResultsPresenter) {
    return searchResultsPresenter;
  }
}
