package ru.valvonex.client.tv.presentation.view;

import java.util.ArrayList;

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
     * The grid's cards (contents, or loading stubs while they load). keepOldPosition keeps the
     * selection where it was once the cards are laid out.
     */
    void setItems(ArrayList<?> cards, boolean keepOldPosition);

    void setIsNeedCallLongClick(boolean isNeed);

    void clear();

    void setHasSubscription(boolean hasSubscription);

    void setFilterButtonIndicatorVisible(boolean observeFilter);
}
