/*
 * View contract for the landing screen: it receives rows of items at a given index, plus the
 * version info and user controller it works with.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.VersionInfo;

public interface LandingView extends BaseView {

    void addLandingRow(final int index, final Object[] items);

    void setVersionInfo(final VersionInfo versionInfo);

    void setUserController(final UserController userController);
}
