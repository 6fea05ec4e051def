/*
 * Defines what the filter screen's view accepts from its presenter: checkable states for
 * additional filters and enabling of each one, title, subtitle and footer texts, and list data
 * given as a whole list or addressed by area index. It can also hide components the screen does
 * not use.
 */
package ru.valvonex.client.tv.presentation.view;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.state.CheckableFilterItemState;

public interface FilterView extends BaseView {

    void setAdditionalFiltersData(CheckableFilterItemState[] checkableFilterItemStates);

    void enableAdditionalFilter(FilterType.Additional which, boolean enable);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setFooterText(String text);

    void updateData(List<CheckableFilterItemState> data);

    void updateData(int areaIndex);

    void setAdapterData(int areaIndex, List<CheckableFilterItemState> data);

    void hideUnusedComponents();
}
