/*
 * Filter screen contract extending BaseView. Filter lists are FiltersListModel lists addressed by
 * an int index. Separate boolean setters drive the localization, subtitle and free check boxes.
 * Title and subtitle take a CharSequence, while the footer and the free check box title take a
 * String.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;

public interface FilterView extends BaseView {

    /**
     * Binds a FiltersListModel list to the adapter slot chosen by the int index.
     */
    void setAdapterData(int index, List<FiltersListModel> list);

    /**
     * updateData has three overloads: no argument, a single int index, or a replacement
     * FiltersListModel list.
     */
    void updateData();

    void updateData(int index);

    void updateData(List<FiltersListModel> list);

    void setAllowLocalizationsCheckBox(boolean checkBox);

    void setAllowSubtitlesCheckBox(boolean checkBox);

    void setFreeCheckBox(boolean checkBox);

    void setFreeCheckBoxTitle(String title);

    void setTitle(CharSequence title);

    void setSubtitle(CharSequence title);

    void setFooterText(String text);

    void hideUnusedComponents();
}
