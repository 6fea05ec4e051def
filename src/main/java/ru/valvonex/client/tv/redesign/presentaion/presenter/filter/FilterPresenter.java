/*
 * Declares what a presenter for a FilterView must handle: toggling the free, subtitles and
 * localizations checkboxes, closing, showing results, clearing filters, opening the full filter
 * list for a block id, reacting to a changed filter item and starting the screen.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.filter;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.FilterView;
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;

public abstract class FilterPresenter extends BasePresenter<FilterView, Void> {

    public abstract void setFreeCheckBoxState(boolean state);

    public abstract void setAllowSubtitlesCheckBoxState(boolean state);

    public abstract void setAllowLocalizationsCheckBoxState(boolean state);

    public abstract void close();

    public abstract void showResults();

    public abstract void clearFilters();

    public abstract void showFullFiltersFragment(int blockId);

    public abstract void onChangeItem(boolean clear, FiltersListModel filterItem);

    public abstract void onStart();
}
