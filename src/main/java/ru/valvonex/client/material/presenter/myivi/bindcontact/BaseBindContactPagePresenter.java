/*
 * Common contract for each page presenter in the contact-binding flows, generic over the navigator
 * type PN the page drives. It covers setup with a non-null navigator and a page controller, show
 * (with an afterBack flag) and hide notifications, teardown, a result listener, and the login and
 * button texts shown.
 */
package ru.valvonex.client.material.presenter.myivi.bindcontact;

import androidx.annotation.NonNull;

import ru.valvonex.client.material.listeners.BindContactPageListener;
import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BindContactPageController;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface BaseBindContactPagePresenter<PN extends BaseLayoutPageNavigator> {

    void initialize(@NonNull PN viewNavigator, BindContactPageController pageController);

    void destroy();

    void onPageShow(boolean afterBack);

    void onPageHide();

    void setPageListener(BindContactPageListener pageListener);

    String getLoginText();

    String getButtonTitle();
}
