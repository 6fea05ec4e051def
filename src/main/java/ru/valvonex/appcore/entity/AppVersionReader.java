/*
 * Chooses which app version to use from a holder, in order of precedence: a developer override
 * first, then the kids version when the current user's active profile is a child, otherwise the
 * actual version.
 */
package ru.valvonex.appcore.entity;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.auth.UserController;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.IAppVersionHolder;
import ru.valvonex.tools.IAppVersionReader;

@Singleton
public class AppVersionReader implements IAppVersionReader {
    public final UserController mUserController;

    @Inject
    public AppVersionReader(UserController userController) {
        mUserController = userController;
    }

    @Override
    public int readAppVersion(IAppVersionHolder holder) {
        final Integer testAppVersion = holder.getDeveloperAppVersion();
        if (testAppVersion != null) {
            return testAppVersion;
        }

        final Integer kidsVersion  = holder.getKidsAppVersion();
        // For example, with no developer version, kids 7 and actual 5: a child profile gets 7,
        // while an adult profile or no signed-in user gets 5.
        if (kidsVersion != null) {
            final User user = mUserController.getCurrentUser();
            if (user != null && user.isActiveProfileChild()) {
                return kidsVersion;
            }
        }

        return holder.getActualAppVersion();
    }
}
