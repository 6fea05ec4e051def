/*
 * Builds PurchasesPresenterImpl for dependency injection with Dagger. It keeps one javax.inject
 * Provider per constructor dependency and reads none of them until get is called. Each get call
 * then takes a value from all nine providers and constructs a new presenter, so whether
 * dependencies are shared between presenters depends only on the providers passed in.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserPurchasesUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class PurchasesPresenterImpl_Factory implements Factory<PurchasesPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<GetUserPurchasesUseCase> getUserPurchasesUseCaseProvider;

  private final Provider<GetStatementStatusUseCase> getStatementStatusUseCaseProvider;

  private final Provider<SendStatementUseCase> sendStatementUseCaseProvider;

  private final Provider<SavePaymentCredentialsUseCase> savePaymentCredentialsUseCaseProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  /**
   * The providers are only stored here; no dependency is resolved while the factory is being
   * built.
   */
  public PurchasesPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<UserController> userControllerProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<GetUserPurchasesUseCase> getUserPurchasesUseCaseProvider,
      Provider<GetStatementStatusUseCase> getStatementStatusUseCaseProvider,
      Provider<SendStatementUseCase> sendStatementUseCaseProvider,
      Provider<SavePaymentCredentialsUseCase> savePaymentCredentialsUseCaseProvider,
      Provider<Rocket> rocketProvider, Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userControllerProvider = userControllerProvider;
    this.runnerProvider = runnerProvider;
    this.getUserPurchasesUseCaseProvider = getUserPurchasesUseCaseProvider;
    this.getStatementStatusUseCaseProvider = getStatementStatusUseCaseProvider;
    this.sendStatementUseCaseProvider = sendStatementUseCaseProvider;
    this.savePaymentCredentialsUseCaseProvider = savePaymentCredentialsUseCaseProvider;
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public PurchasesPresenterImpl get() {
    // Each call creates a new presenter. The arguments follow the constructor's parameter order,
    // and since all nine types differ, putting them in the wrong order would not compile.
    return new PurchasesPresenterImpl(navigatorProvider.get(), userControllerProvider.get(), runnerProvider.get(), getUserPurchasesUseCaseProvider.get(), getStatementStatusUseCaseProvider.get(), sendStatementUseCaseProvider.get(), savePaymentCredentialsUseCaseProvider.get(), rocketProvider.get(), stringResourceWrapperProvider.get());
  }
}
