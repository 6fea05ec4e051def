/*
 * Row-based view contract for the catalog page: callers add subscription, genre, filter, person,
 * collection-list, single collection, title-with-tabs and loading stub rows, remove rows by index,
 * and report a section impression.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalGenreModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Person;

public interface CatalogPageView extends BaseView {

    void setHasSubscription(boolean hasSubscription);

    void addSubscriptionRow$5d29bed7(final int index, final String subscriptionTitle, final String subscriptionUrl);

    void addGenresRow$16014a7a(final int index, final List<LocalGenreModel> genresModel);

    void addFiltersRow$16014a7a(final int index, final List<LocalFilterModel> filterModels);

    void addPersonRow$99b471e(final int index, final Person[] persons);

    void addCollectionsRow$6f94cc59(final int index,final CollectionInfo[] collections);

    /**
     * Unlike the other add methods, this one takes a maxItems count rather than a row index, with
     * contentType and collectionId describing the items in list.
     */
    void addCollectionRow$5bbcc5b2(final int maxItems, int contentType, Object[] list, String collectionId);

    void addTitleAndTabsRow(final String title, final String[] tabs, final int currentTab);

    void addStubRow(final int contentType, final int size, final List<LoadingModel> models);

    void removeRow(final int index);

    void removeAllRowsWithout(final int... skippedRows);

    void sectionImpression();
}
