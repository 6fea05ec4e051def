/*
 * Tutorial navigation interactor that only hands the injected Navigator to
 * BaseNavigationInteractor and adds no behavior of its own.
 */
package ru.valvonex.client.screensimpl.screentutorial.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class TutorialNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public TutorialNavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
