package ru.valvonex.client.tv.presentation.view.pages;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.client.arch.model.LocalMenuModel;
import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Interface that represents a View in a model view presenter
 */
public interface PagesView extends BaseView {

    /**
     * Rows are addressed two ways: by position in updateItem, setItemsForRow and setTitleRow, and
     * by id in notifyRowById and removeRow. Keep the two apart.
     */
    void setRows(ArrayList rows);

    void setMenuRow(List<LocalMenuModel> menuItems);

    void notifyRowById(int id);

    void updateItem(LocalBaseModel<?> localBaseModel, int rowId);

    void setItemsForRow(int rowPosition, List items);

    void setItemsForRow(final int rowPosition, List items, boolean showTitle);

    void setTitleRow(int rowPosition, String title);


    void setIsNeedCallLongClick(boolean isNeedCallLongClick);

    /**
     * Two setTabs overloads exist. This one takes the tabs row's title and subtitle and the
     * selected index; the other takes the selected index of the simple tabs.
     */
    void setTabs(String title, String subtitle, String[] tabsToShow, int currentPosition);

    void removeRow(int rowId);

    void setTabs(int currentPosition, String[] tabs);

    void showTipGuide();

    /**
     * Shows a row whose button opens the subscription landing, for a page whose content the user's
     * subscription does not cover (a sport_unavailable block).
     */
    void setAddSubscription();
}
