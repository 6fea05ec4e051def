/*
 * Binds both ICurrentUserProvider and UserController to UserControllerImpl.getInstance(), so
 * UserControllerImpl must implement both types. Whether the two bindings share one object depends
 * on what getInstance() returns.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.auth.UserController;
import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.models.user.ICurrentUserProvider;

@dagger.Module
public class UserControllerModule {

    @Provides
    @Singleton
    public ICurrentUserProvider provideCurrentUserProvider() {
        return UserControllerImpl.getInstance();
    }

    @Provides
    @Singleton
    public UserController provideUserController() {
        return UserControllerImpl.getInstance();
    }
}
