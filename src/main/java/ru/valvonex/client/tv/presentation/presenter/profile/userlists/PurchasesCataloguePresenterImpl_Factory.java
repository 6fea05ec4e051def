/*
 * Supplies PurchasesCataloguePresenterImpl objects for javax.inject injection. The constructor
 * captures nine dependency providers. Each get() asks every one of them for a value and passes the
 * results, in a fixed order, to the presenter constructor. No state is kept between calls beyond
 * the stored providers, so each get() yields a fresh presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.profile.userlists;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.billing.GetPurchasesInteractor;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements the raw Provider type, so get() is declared to return Object and callers must cast
 * the result to PurchasesCataloguePresenterImpl.
 */
public final class PurchasesCataloguePresenterImpl_Factory implements Provider {
  public final Provider<GetPurchasesInteractor> mGetPurchasesInteractorProvider;

  public final Provider<GetStatementStatusUseCase> mGetStatementStatusUseCaseProvider;

  public final Provider<SendStatementUseCase> mSendStatementUseCaseProvider;

  public final Provider<SavePaymentCredentialsUseCase> mSavePaymentCredentialsUseCaseProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ColumnsCountHelper> mColumnsHelperProvider;

  public PurchasesCataloguePresenterImpl_Factory(
      Provider<GetPurchasesInteractor> pGetPurchasesInteractorProvider,
      Provider<GetStatementStatusUseCase> pGetStatementStatusUseCaseProvider,
      Provider<SendStatementUseCase> pSendStatementUseCaseProvider,
      Provider<SavePaymentCredentialsUseCase> pSavePaymentCredentialsUseCaseProvider,
      Provider<UserController> pUserControllerProvider, Provider<Navigator> pNavigatorProvider,
      Provider<StringResourceWrapper> pStringsProvider, Provider<Rocket> pRocketProvider,
      Provider<ColumnsCountHelper> pColumnsHelperProvider) {
    // Providers are stored as given, without null checks, and none is called here; a null provider
    // only fails with a NullPointerException once get() reaches it.
    mGetPurchasesInteractorProvider = pGetPurchasesInteractorProvider;
    mGetStatementStatusUseCaseProvider = pGetStatementStatusUseCaseProvider;
    mSendStatementUseCaseProvider = pSendStatementUseCaseProvider;
    mSavePaymentCredentialsUseCaseProvider = pSavePaymentCredentialsUseCaseProvider;
    mUserControllerProvider = pUserControllerProvider;
    mNavigatorProvider = pNavigatorProvider;
    mStringsProvider = pStringsProvider;
    mRocketProvider = pRocketProvider;
    mColumnsHelperProvider = pColumnsHelperProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the providers are queried from the purchases
    // interactor through to the columns helper, once each per call. This sequence must match the
    // presenter constructor's parameter order.
    PurchasesCataloguePresenterImpl instance = new PurchasesCataloguePresenterImpl(mGetPurchasesInteractorProvider.get(), mGetStatementStatusUseCaseProvider.get(), mSendStatementUseCaseProvider.get(), mSavePaymentCredentialsUseCaseProvider.get(), mUserControllerProvider.get(), mNavigatorProvider.get(), mStringsProvider.get(), mRocketProvider.get(), mColumnsHelperProvider.get());
    return instance;
  }
}
