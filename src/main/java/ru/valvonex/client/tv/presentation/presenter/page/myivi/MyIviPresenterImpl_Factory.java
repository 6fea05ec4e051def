/*
 * Dagger factory for MyIviPresenterImpl. It keeps one Provider per constructor dependency and, on
 * each get call, asks every provider for a value and passes the values to a new presenter. Each
 * get returns a fresh presenter instance, while whether the dependencies are shared depends on the
 * providers supplied.
 */
package ru.valvonex.client.tv.presentation.presenter.page.myivi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LogoutUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.UpdateUserUseCase;

public final class MyIviPresenterImpl_Factory implements Factory<MyIviPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  /**
   * Providers are only stored here and not called, so no dependency is created until get runs.
   */
  public MyIviPresenterImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public MyIviPresenterImpl get() {
    // Arguments follow the constructor order: navigator, runner, resource manager, user
    // controller, logout use case, update-user use case.
    return new MyIviPresenterImpl(
        navigatorProvider.get(),
        runnerProvider.get(),
        resourceManagerProvider.get(),
        userControllerProvider.get(),
        logoutUseCaseProvider.get(),
        updateUserUseCaseProvider.get());
  }
}
