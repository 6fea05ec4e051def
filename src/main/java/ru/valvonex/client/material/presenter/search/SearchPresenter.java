/*
 * Presenter contract for a search screen that shows two lists over one query: autocomplete
 * suggestions and search results, each read by position through a count and item getters. Text
 * edits reach onQueryStringChanged, and submission reaches onSearchQuery or onSearchActionClick.
 * Updates flow back through the four registered listeners. isResultsVisible and
 * isAutoCompleteVisible tell the view which list to show, while isLoading and onEndReached let it
 * take part in loading more results.
 */
package ru.valvonex.client.material.presenter.search;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.AutoCompleteListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.QueryChangedListener;
import ru.valvonex.client.material.listeners.SearchResultsListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface SearchPresenter extends FragmentWithActionBarPresenter {
    void setQueryChangedListener(QueryChangedListener queryChangedListener);

    void setAutoCompleteListener(AutoCompleteListener autoCompleteListener);

    void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener);

    void setSearchResultsListener(SearchResultsListener searchResultsListener);

    void onSearchQuery();

    int getAutoCompleteItemsCount();

    String getAutoCompleteItemText(int position);

    int getAutoCompleteItemImageRes(int position);

    void onAutoCompleteItemClicked(int position);

    boolean isLoading();

    void onEndReached();

    int getResultsItemsCount();

    String getSearchItemTitleText(int position);

    String getSearchItemSubtitle(int position);

    String getSearchItemSubtitleTwo(int position);

    /**
     * Takes Resources because the presenter builds the drawable itself instead of handing the view
     * an identifier.
     */
    Drawable getSearchItemBadgeDrawable(Resources res, int position);

    String getSearchItemDescription(int position, Resources res);

    String getSearchItemRestrictText(int position);

    /**
     * Returns nothing; the fetched image is applied through the callback, so the caller must not
     * expect it to be ready when the call returns.
     */
    void loadSearchItemImage(int position, ApplyImageToViewCallback applyImageCallback);

    void onFirstItemsDisplayed(int itemPosition);

    boolean isResultsVisible();

    boolean isAutoCompleteVisible();

    void onSearchActionClick();

    String getQuery();

    void onQueryStringChanged(CharSequence s);

    void onSearchItemClick(View view, int position);

}
