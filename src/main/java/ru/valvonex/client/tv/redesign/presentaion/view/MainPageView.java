/*
 * MVP view contract for the main page. It declares how rows are placed: promo, mini promo,
 * subscription, menu, filter, collection, last watched and watch later rows, each at an index. It
 * also covers loading stubs, skipping and removing rows, and selecting an item in a row.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalMiniPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPromoModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;

/**
 * @see {@link BaseView}
 * Интерфейс, описывающий все действие, которые можно производить с Main View объектом.
 * MVP pattern в TV приложении.
 */

public interface MainPageView extends BaseView {

    void setHasSubscription(final boolean hasSubscription);

    void addPromoRow$16014a7a(final int index, final List<LocalPromoModel> promoModels);

    void addMiniPromoRow$3570b32e(final int index, final LocalMiniPromoModel[] items);

    /**
     * Unlike CatalogPageView's subscription row, this takes a string resource id alongside the
     * name and text instead of a title and URL.
     */
    void addSubscriptionRow(final int index, final int stringResourceId, final String name, final String text);

    void addMenuRow$55d8ae0e(final int index, final List<LocalMenuModel> currentMenuItems, final boolean isFocus);

    void addFiltersRow$16014a7a(final int index, final List<LocalFilterModel> filters);

    void addCollectionRow$5bbcc5b2(final int index, final int contentType, final Object[] list, String collectionId);

    void addStubRow(final int contentType, final int size, final List<LoadingModel> models);

    void addLastWatchedRow$16014a7a(final int index, final List<LocalLastWatchedModel> items);

    void addWatchLaterRow$16014a7a(final int index, final List<LocalWatchLaterModel> models);

    void skipRow();

    void removeRow(final int index);

    /**
     * Takes the row indices to keep as varargs; a call with no arguments passes an empty array.
     */
    void removeAllRowsWithout(final int... skippedRows);

    void selectItemInRow$255f295(final int row);
}
