/*
 * Makes the main component's UserController injectable in the purchases scope. get() forwards to
 * mainComponent.userController() on each call and refuses a null result.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerPurchasesComponent$PurchasesComponentImpl$UserControllerProvider implements Provider<UserController> {
    /**
     * The main component owns the controller and this class keeps no copy of it, so any change in
     * what the component returns is seen on the next get().
     */
    public final MainComponent mainComponent;

    public DaggerPurchasesComponent$PurchasesComponentImpl$UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final UserController get() {
        UserController userController = this.mainComponent.userController();
        Objects.requireNonNull(userController, "Cannot return null from a non-@Nullable component method");
        return userController;
    }
}
