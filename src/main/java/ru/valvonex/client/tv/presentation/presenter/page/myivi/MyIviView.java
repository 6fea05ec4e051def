/*
 * View contract for the My ivi page: the presenter fills it with tiles, clears it on logout and
 * asks it to show the logout dialog.
 */
package ru.valvonex.client.tv.presentation.presenter.page.myivi;

import java.util.List;

import ru.valvonex.client.tv.presentation.ui.presenter.myivi.MyIviItem;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface MyIviView extends BaseView {
    void setList(List<MyIviItem> list);
    void clear();

    void showLogoutDialog();
}
