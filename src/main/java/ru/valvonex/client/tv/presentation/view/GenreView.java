package ru.valvonex.client.tv.presentation.view;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Вью для списка фильмов
 */
public interface GenreView extends BaseView {

    void showEmptyView();

    void showTipGuide();

    void applyTitle(String title);

    void applySubtitle(String subTitle);

    void applySortButtonTitle(String title);

    /**
     * cards is a list of raw List rows, so element types are not checked when compiling.
     * updateDataOnly is passed through with every call.
     */
    void setItems(ArrayList<List> cards, boolean updateDataOnly);

    void setIsNeedCallLongClick(boolean isNeed);

    void clear();

    void setHasSubscription(boolean hasSubscription);

    void setFilterButtonIndicatorVisible(boolean observeFilter);
}
