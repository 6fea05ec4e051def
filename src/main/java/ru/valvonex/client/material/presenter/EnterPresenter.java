/*
 * Contract for the enter container: back handling, a toolbar title chosen by SMS availability, and
 * an EnterListener.
 */
package ru.valvonex.client.material.presenter;

import ru.valvonex.client.material.listeners.EnterListener;

public interface EnterPresenter extends DrawerLayoutActivityPresenter {

    void onBackPressed();

    int getToolbarTitle(boolean allowSmsRegistration);

    void setEnterListener(EnterListener listener);
}
