/*
 * Abstract presenter for the connection-lost widget, which takes no initialization data and adds a
 * handler for opening settings.
 */
package ru.valvonex.client.tv.presentation.presenter.wiget;

import ru.valvonex.client.tv.presentation.ui.view.wiget.ConnectionLostView;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;

public abstract class ConnectionLostPresenter extends BasePresenter<ConnectionLostView, Void> {

    public abstract void onOpenSettingsClicked();
}
