/*
 * Dagger factory for CardBillingPresenterImpl. It keeps eleven providers, covering dialogs,
 * navigation, the runner, purchasing, BillingGroot, string resources, the Android context and four
 * use cases, and combines them into a new presenter on each get call. No provider is queried
 * before get runs, and each get call queries all of them once.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.cardbilling;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.domain.usecase.auth.UpdateUserUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.cardbilling.CheckCreditStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.cardbilling.ContentProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.cardbilling.PurchaseUseCase;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.tools.StringResourceWrapper;

public final class CardBillingPresenterImpl_Factory implements Factory<CardBillingPresenterImpl> {
    private final Provider<DialogsController> dialogsControllerProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * Supplies a VersionInfoProvider.Runner, which is passed as the third constructor argument.
     */
    private final Provider<VersionInfoProvider.Runner> versionProvider;

    private final Provider<Purchaser> purchaserProvider;
    private final Provider<BillingGroot> billingGrootProvider;

    private final Provider<StringResourceWrapper> resourcesWrapperProvider;
    private final Provider<Context> contextProvider;

    /**
     * These four use-case providers fill the last four constructor arguments, in this field order.
     */
    private final Provider<CheckCreditStatusUseCase> checkCreditStatusUseCaseProvider;
    private final Provider<PurchaseUseCase> purchaseUseCaseProvider;
    private final Provider<ContentProductOptionsUseCase> contentProductOptionsUseCaseProvider;
    private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

    /**
     * Only stores the providers; resolution is deferred to get, so building the factory never
     * triggers their dependencies.
     */
    public CardBillingPresenterImpl_Factory(final Provider<DialogsController> dialogsControllerProvider, final Provider<Navigator> navigatorProvider, final Provider<VersionInfoProvider.Runner> versionProvider, final Provider<Purchaser> purchaserProvider, final Provider<BillingGroot> billingGrootProvider, final Provider<StringResourceWrapper> resourcesWrapperProvider, final Provider<Context> contextProvider, final Provider<CheckCreditStatusUseCase> checkCreditStatusUseCaseProvider, final Provider<PurchaseUseCase> purchaseUseCaseProvider, final Provider<ContentProductOptionsUseCase> contentProductOptionsUseCaseProvider, final Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.versionProvider = versionProvider;
        this.purchaserProvider = purchaserProvider;
        this.billingGrootProvider = billingGrootProvider;
        this.resourcesWrapperProvider = resourcesWrapperProvider;
        this.contextProvider = contextProvider;
        this.checkCreditStatusUseCaseProvider = checkCreditStatusUseCaseProvider;
        this.purchaseUseCaseProvider = purchaseUseCaseProvider;
        this.contentProductOptionsUseCaseProvider = contentProductOptionsUseCaseProvider;
        this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    }

    @Override
    public CardBillingPresenterImpl get() {
        // Builds a fresh presenter on every call, with the argument order matching the
        // CardBillingPresenterImpl constructor. Java evaluates the eleven provider calls left to
        // right in field order, so if one throws, the providers after it are never queried and no
        // presenter is created.
        return new CardBillingPresenterImpl(dialogsControllerProvider.get(), navigatorProvider.get(), versionProvider.get(), purchaserProvider.get(), billingGrootProvider.get(), resourcesWrapperProvider.get(), contextProvider.get(), checkCreditStatusUseCaseProvider.get(), purchaseUseCaseProvider.get(), contentProductOptionsUseCaseProvider.get(), updateUserUseCaseProvider.get());
    }
}
