/*
 * Contract for passing a bind-contact page its navigator and page controller, which the base page
 * hands on to its presenter's initialize.
 */
package ru.valvonex.client.material.viewmodel.myivi.bindcontact.common;

import androidx.annotation.NonNull;

import ru.valvonex.client.material.presenterimpl.myivi.bindcontact.BindContactPageController;
import ru.valvonex.client.material.viewmodel.BaseLayoutPageNavigator;

public interface IBaseBindContactPage<PN extends BaseLayoutPageNavigator> {
    void initializePresenter(@NonNull PN navigator, BindContactPageController pageController);
}
