/*
 * Turns MainComponent's userController() into a Provider of UserController, asking the component
 * again on every get() call.
 */
package ru.valvonex.client.tv.di.gdpr;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;

public final class DaggerGdprComponent$GdprComponentImpl$UserControllerProvider implements Provider<UserController> {
  public final MainComponent mainComponent;

  public DaggerGdprComponent$GdprComponentImpl$UserControllerProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final UserController get() {
    UserController userController = mainComponent.userController();
    // A null result throws NullPointerException with this message, so callers can rely on a
    // non-null UserController.
    Objects.requireNonNull(userController, "Cannot return null from a non-@Nullable component method");
    return userController;
  }
}
