/*
 * Passes MainComponent's UserController to the onboarding graph through a Provider that queries
 * the component again on each call.
 */
package ru.valvonex.client.tv.di.onboarding;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;

/** @see MainComponent#userController() */
public final class DaggerOnboardingComponent$OnboardingComponentImpl$UserControllerProvider implements Provider<UserController> {
  public final MainComponent mainComponent;

  public DaggerOnboardingComponent$OnboardingComponentImpl$UserControllerProvider(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  @Override
  public final UserController get() {
    UserController controller = mainComponent.userController();
    // A null controller triggers NullPointerException here, so onboarding consumers can rely on a
    // non-null UserController.
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    return controller;
  }
}
