/*
 * Adds nothing to BaseNavigationInteractor: its injectable constructor hands the Navigator
 * straight to the base class.
 */
package ru.valvonex.client.screensimpl.targetstorageselection.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;

public class TargetStorageNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public TargetStorageNavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
