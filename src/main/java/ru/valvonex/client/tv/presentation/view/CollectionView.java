/*
 * Calls a presenter makes to fill a collection screen: header texts, an untyped item list,
 * subscription and long-click flags, the filter indicator, the sort button title, the subtitle and
 * a tip guide.
 */
package ru.valvonex.client.tv.presentation.view;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface CollectionView extends BaseView {
    void setData(String collectionName, String collectionIvi, String collectionDescription);

    void setItems(List items);

    void setHasSubscription(boolean hasSubscription);

    void setIsNeedCallLongClick(boolean needCall);

    void setFilterButtonIndicatorVisible(boolean visible);

    void applySortButtonTitle(String text);

    void applySubtitle(String text);

    void showTipGuide();
}
