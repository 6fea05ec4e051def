/*
 * Declares the single injection entry point through which a SearchResultsFragment receives its
 * dependencies.
 */
package ru.valvonex.client.tv.di.search;

import ru.valvonex.client.tv.redesign.ui.fragment.search.SearchResultsFragment;

public interface SearchResultsComponent {
  void inject(SearchResultsFragment target);
}
