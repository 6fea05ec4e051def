/*
 * Passes MainComponent's UserController to the landing graph through a Provider, with no caching
 * in this class.
 */
package ru.valvonex.client.tv.di.landing;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;

/** @see MainComponent#userController() */
public final class DaggerLandingComponent$LandingComponentImpl$UserControllerProvider implements Provider<UserController> {
  public final MainComponent mainComponent;

  public DaggerLandingComponent$LandingComponentImpl$UserControllerProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final UserController get() {
    UserController controller = mainComponent.userController();
    // Each get() throws NullPointerException when userController() returns null, so landing
    // consumers can assume a controller exists.
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    return controller;
  }
}
