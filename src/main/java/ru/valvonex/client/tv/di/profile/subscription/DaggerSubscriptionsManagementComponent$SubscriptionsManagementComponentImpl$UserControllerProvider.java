/*
 * Makes the main component's UserController available to the subscriptions management scope. get()
 * looks it up on the component on each call and refuses null with a NullPointerException.
 */
package ru.valvonex.client.tv.di.profile.subscription;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$UserControllerProvider implements Provider<UserController> {
    /**
     * Required at construction. If it is null, the first get() throws NullPointerException from
     * the method call, not with the message below.
     */
    public final MainComponent mainComponent;

    public DaggerSubscriptionsManagementComponent$SubscriptionsManagementComponentImpl$UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
    }

    @Override // javax.inject.Provider
    public final UserController get() {
        UserController userController = this.mainComponent.userController();
        Objects.requireNonNull(userController, "Cannot return null from a non-@Nullable component method");
        return userController;
    }
}
