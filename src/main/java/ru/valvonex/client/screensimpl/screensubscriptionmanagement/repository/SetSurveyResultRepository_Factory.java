/*
 * Dagger Factory that builds a SetSurveyResultRepository from a Provider of UserController. get
 * asks the provider each time and returns a new repository, while newInstance skips providers for
 * callers that already hold a UserController.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;

public final class SetSurveyResultRepository_Factory implements Factory<SetSurveyResultRepository> {
  private final Provider<UserController> userControllerProvider;

  public SetSurveyResultRepository_Factory(Provider<UserController> userControllerProvider) {
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public SetSurveyResultRepository get() {
    // Nothing is cached here, so two get calls yield two separate repositories.
    return newInstance(userControllerProvider.get());
  }

  public static SetSurveyResultRepository_Factory create(
      Provider<UserController> userControllerProvider) {
    return new SetSurveyResultRepository_Factory(userControllerProvider);
  }

  public static SetSurveyResultRepository newInstance(UserController userController) {
    return new SetSurveyResultRepository(userController);
  }
}
