/*
 * Builds StatementPresenterImpl for Dagger from five providers, reading each one on every get, so
 * each call returns a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.send;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase;

public final class StatementPresenterImpl_Factory implements Factory<StatementPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<SavePaymentCredentialsUseCase> savePaymentCredentialsUseCaseProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * Supplies the screen type as a boxed Integer; get unboxes it for the int constructor parameter,
   * so a null value throws NullPointerException.
   */
  private final Provider<Integer> screenTypeProvider;

  public StatementPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<SavePaymentCredentialsUseCase> savePaymentCredentialsUseCaseProvider,
      Provider<UserController> userControllerProvider, Provider<Integer> screenTypeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.savePaymentCredentialsUseCaseProvider = savePaymentCredentialsUseCaseProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenTypeProvider = screenTypeProvider;
  }

  @Override
  public StatementPresenterImpl get() {
    // Provider order matches the constructor: navigator, runner, save use case, user controller,
    // screen type; the constructor itself then asks the runner for the paywall flag.
    return new StatementPresenterImpl(navigatorProvider.get(), runnerProvider.get(), savePaymentCredentialsUseCaseProvider.get(), userControllerProvider.get(), screenTypeProvider.get());
  }
}
