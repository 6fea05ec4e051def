/*
 * Bundles six collaborators into one object with no behaviour of its own; all are public final
 * fields assigned once in the constructor, so other code reads them directly.
 */
package ru.valvonex.client.screens.interactor;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.PreferencesManager;

public final class MotivateToRegistrationInteractor {
    public final PreferencesManager mPreferencesManager;
    public final UserController mUserController;
    public final Navigator mNavigator;
    public final AbTestsManager mAbTestsManager;
    /**
     * Holds the TimeProvider, under a name that does not follow its type.
     */
    public final TimeProvider mTime;
    public final ResourcesWrapper mResourcesWrapper;


    /**
     * MotivateToRegistrationInteractor_Factory calls this constructor positionally, so changing
     * its parameters means changing that factory as well.
     */
    public MotivateToRegistrationInteractor(final PreferencesManager preferencesManager,
                                            final UserController userController,
                                            final Navigator navigator,
                                            final AbTestsManager abTestsManager,
                                            final TimeProvider timeProvider,
                                            final ResourcesWrapper resourcesWrapper) {
        mPreferencesManager = preferencesManager;
        mUserController = userController;
        mNavigator = navigator;
        mAbTestsManager = abTestsManager;
        mTime = timeProvider;
        mResourcesWrapper = resourcesWrapper;
    }
}
