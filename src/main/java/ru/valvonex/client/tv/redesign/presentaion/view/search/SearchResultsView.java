/*
 * Contract for the search results screen, assembled from title, tab, loading-stub and
 * search-result rows. It can be cleared, show an empty view, record a section impression and take
 * a subscription flag.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.search;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.ISearchResultItem;

public interface SearchResultsView extends BaseView {

    void sectionImpression();

    void setHasSubscription(boolean hasSubscription);

    void clear();

    void addTabsRow(String[] titles);

    void addStubRow(List<LoadingModel> stubs);

    void addContentRow(List<ISearchResultItem> contentRows);

    void addTitleRow(String title, String valueOf);

    void showEmptyView();
}
