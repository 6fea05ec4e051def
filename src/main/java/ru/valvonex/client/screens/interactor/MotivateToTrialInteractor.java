/*
 * Groups five collaborators, the registration interactor's set without a TimeProvider, as public
 * final fields set once in the constructor; with no methods of its own, other code uses the fields
 * directly.
 */
package ru.valvonex.client.screens.interactor;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.PreferencesManager;

public final class MotivateToTrialInteractor {
    public final PreferencesManager mPreferencesManager;
    public final UserController mUserController;
    public final Navigator mNavigator;
    public final AbTestsManager mAbTestsManager;
    public final ResourcesWrapper mResourcesWrapper;

    /**
     * MotivateToTrialInteractor_Factory calls this constructor positionally, so changing its
     * parameters requires changing that factory too.
     */
    public MotivateToTrialInteractor(final PreferencesManager preferencesManager,
                                     final UserController userController,
                                     final Navigator navigator,
                                     final AbTestsManager abTestsManager,
                                     final ResourcesWrapper resourcesWrapper) {
        mPreferencesManager = preferencesManager;
        mUserController = userController;
        mNavigator = navigator;
        mAbTestsManager = abTestsManager;
        mResourcesWrapper = resourcesWrapper;
    }
}
