/*
 * Navigation interactor for the guide screen that only hands its Navigator to the base class.
 */
package ru.valvonex.client.screensimpl.guide.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;

public final class GuideNavigationInteractor extends BaseNavigationInteractor {
    public GuideNavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
