/*
 * Row-based screen contract that adds to BaseView's loading and error calls. Rows are added,
 * removed and selected by int identifiers. Placeholder rows built from LoadingModel lists can be
 * added at a position and later cleared all at once with removeAllStubRows.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.menu.LocalMenuModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface BlocksView extends BaseView {

    void setHasSubscription(boolean value);

    void addStubRow(int position, int type, boolean head, List<LoadingModel> list);

    void addMenuRow(List<LocalMenuModel> list, boolean firstTimeLoaded, boolean needShowViewPager);

    void addTitleAndTabsRow(String title, String[] tabs, int titleId);

    /**
     * The two addRow overloads differ: this one takes a row type, model type, title, raw list and
     * focus flag, while the other takes a position, model type and list with no title.
     */
    void addRow(int type, int model_type, String title, List list, boolean requestFocus);

    void addAutoScrollRow(int amountRowPages, int model_type, String title, List list);

    void addRow(int position, int model_type, List list);

    void selectItemInRow();

    void removeRow(int type);

    /**
     * Varargs of row identifiers to keep; a call with no arguments passes an empty int array.
     */
    void removeAllRowsWithout(int... exceptions);

    void removeAllStubRows();

    void tryToSelectRow(int homeRowId);
}
