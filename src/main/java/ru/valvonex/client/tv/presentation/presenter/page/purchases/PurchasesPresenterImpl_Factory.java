/*
 * Builds PurchasesPresenterImpl for Dagger from six providers, one per constructor argument. The
 * providers are stored at construction and read only when get runs. Each get therefore returns a
 * new presenter holding whatever each provider yields at that moment.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.manager.ResourceManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.user.GetUserPurchasesUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase;

public final class PurchasesPresenterImpl_Factory implements Factory<PurchasesPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<VersionInfoProvider.Runner> runnerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<GetUserPurchasesUseCase> getUserPurchasesUseCaseProvider;

  private final Provider<GetStatementStatusUseCase> getStatementStatusUseCaseProvider;

  private final Provider<SendStatementUseCase> sendStatementUseCaseProvider;

  /**
   * Providers are taken in the same order as the presenter constructor's parameters; this
   * constructor only stores them and calls none.
   */
  public PurchasesPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> runnerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<GetUserPurchasesUseCase> getUserPurchasesUseCaseProvider,
      Provider<GetStatementStatusUseCase> getStatementStatusUseCaseProvider,
      Provider<SendStatementUseCase> sendStatementUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.runnerProvider = runnerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.getUserPurchasesUseCaseProvider = getUserPurchasesUseCaseProvider;
    this.getStatementStatusUseCaseProvider = getStatementStatusUseCaseProvider;
    this.sendStatementUseCaseProvider = sendStatementUseCaseProvider;
  }

  @Override
  public PurchasesPresenterImpl get() {
    // Calls each provider once, in parameter order, and passes the results straight to the
    // package-private constructor, which this class can reach because it shares the presenter's
    // package.
    return new PurchasesPresenterImpl(navigatorProvider.get(), runnerProvider.get(), resourceManagerProvider.get(), getUserPurchasesUseCaseProvider.get(), getStatementStatusUseCaseProvider.get(), sendStatementUseCaseProvider.get());
  }
}
