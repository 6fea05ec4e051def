/*
 * Fragment-level presenter of the phone binding flow: adds to the layout-page fragment presenter a
 * getter for the BindContactPageController that page presenters take in initialize, and a
 * DataReadyListener hook.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact;

import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.presenter.BaseLayoutPageFragmentPresenter;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BindContactPageController;

public interface BindPhoneFragmentPresenter extends BaseLayoutPageFragmentPresenter{
    BindContactPageController getPageController();
    void setDataReadyListener(DataReadyListener dataReadyListener);
}
