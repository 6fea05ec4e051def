/*
 * Navigation interactor for the notifications settings screen; it passes the injected Navigator
 * straight to BaseNavigationInteractor and adds nothing of its own.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class NavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public NavigationInteractor(Navigator navigator){
        super(navigator);
    }
}
