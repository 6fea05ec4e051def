/*
 * The builder takes a required MainComponent and an optional RepositoriesModule, and
 * PurchasesComponentImpl builds the provider chain in its constructor. The chain runs from
 * mainComponent providers, through the billing and user repository factories, to the interactor
 * and use case factories, and ends in a memoized presenter provider. inject then fills four
 * fragment fields. Only the presenter is cached, while the strings, the loading selector and the
 * columns helper are fetched or constructed on each call.
 */
package ru.valvonex.client.tv.di.profile.purchases;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.interactor.billing.GetPurchasesInteractor_Factory;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.domain.usecase.user.GetStatementStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.SavePaymentCredentialsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.SendStatementUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.PurchasesCataloguePresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.userlists.PurchasesCataloguePresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.profile.userlists.purchases.PurchasesGridFragment;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Builds the purchases screen's graph from the main component: the purchases catalogue presenter
 * (once per component) over the purchases interactor and the statement use cases, whose billing
 * and user repositories come from RepositoriesModule's factories (the billing one over the Pivi
 * requesters), as the profile screen's component builds them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerPurchasesComponent {
    // There are no instances of this class; builder() is the only entry point.
    private DaggerPurchasesComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private MainComponent mainComponent;

        private RepositoriesModule repositoriesModule;

        private Builder() {
        }

        /**
         * A null argument fails at once through checkNotNull.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * This setter is optional. A null argument still fails at once.
         */
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        /**
         * Only the main component is required; the repositories module falls back to a new one.
         */
        public PurchasesComponent build() {
            // The default is filled in before the requirement check, so only a missing main
            // component can make build() fail.
            if (repositoriesModule == null) {
                repositoriesModule = new RepositoriesModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new PurchasesComponentImpl(repositoriesModule, mainComponent);
        }
    }

    static final class PurchasesComponentImpl implements PurchasesComponent {
        /**
         * This provider is kept as a field because inject reads it. The interactor and presenter
         * factories also share it.
         */
        private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

        /**
         * This provider is kept because inject builds the loading selector and the columns helper
         * from it on each call.
         */
        private final Provider<Context> contextProvider;

        private final Provider<PurchasesCataloguePresenter> purchasesCataloguePresenterProvider;

        /**
         * Every provider below is created once. Apart from the presenter provider, none is
         * memoized, so each get resolves anew.
         */
        PurchasesComponentImpl(RepositoriesModule repositoriesModule, MainComponent mainComponent) {
            final Provider<VersionInfoProvider.Runner> versionInfoProvider =
                    new DaggerPurchasesComponent$PurchasesComponentImpl$VersionInfoProviderProvider(mainComponent);
            final Provider<ICacheManager> cacheManagerProvider =
                    new DaggerPurchasesComponent$PurchasesComponentImpl$CacheManagerProvider(mainComponent);
            final Provider<UserController> userControllerProvider =
                    new DaggerPurchasesComponent$PurchasesComponentImpl$UserControllerProvider(mainComponent);
            final Provider<DeviceIdProvider> deviceIdProvider =
                    new DaggerPurchasesComponent$PurchasesComponentImpl$DeviceIdProviderProvider(mainComponent);
            stringResourceWrapperProvider =
                    new DaggerPurchasesComponent$PurchasesComponentImpl$StringResourceWrapperProvider(mainComponent);
            contextProvider = new DaggerPurchasesComponent$PurchasesComponentImpl$ContextProvider(mainComponent);
            // The repositories module's and Pivi's factories take Dagger's own Provider type.
            final PiviRetrofitClient_Factory piviRetrofitClientProvider =
                    new PiviRetrofitClient_Factory(mainComponent::okHttpProvider, mainComponent::preferencesManager);
            // The three requester factories share one Pivi client factory, so each requester
            // request resolves the client through that same factory.
            final Provider<BillingRepository> billingRepositoryProvider = new RepositoriesModule_ProvideBillingRepositoryFactory(
                    repositoriesModule,
                    cacheManagerProvider::get,
                    versionInfoProvider::get,
                    new HomerPiviRequester_Factory(piviRetrofitClientProvider),
                    new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
                    new HermesPiviRequester_Factory(piviRetrofitClientProvider));
            // The preferences manager is passed as a method reference on mainComponent, so no
            // separate provider variable is created for it.
            final Provider<UserRepository> userRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(
                    repositoriesModule,
                    cacheManagerProvider::get,
                    versionInfoProvider::get,
                    userControllerProvider::get,
                    deviceIdProvider::get,
                    mainComponent::preferencesManager);
            // billingRepositoryProvider feeds four factories: the purchases interactor and the
            // status, send and save-credentials use cases. The user repository is needed only by
            // SavePaymentCredentialsUseCase.
            final Provider<PurchasesCataloguePresenter> presenterFactory = new PurchasesCataloguePresenterImpl_Factory(
                    new GetPurchasesInteractor_Factory(versionInfoProvider, billingRepositoryProvider, stringResourceWrapperProvider),
                    new GetStatementStatusUseCase_Factory(billingRepositoryProvider, versionInfoProvider),
                    new SendStatementUseCase_Factory(billingRepositoryProvider, versionInfoProvider),
                    new SavePaymentCredentialsUseCase_Factory(userRepositoryProvider, versionInfoProvider, billingRepositoryProvider),
                    userControllerProvider,
                    new DaggerPurchasesComponent$PurchasesComponentImpl$NavigatorProvider(mainComponent),
                    stringResourceWrapperProvider,
                    new DaggerPurchasesComponent$PurchasesComponentImpl$RocketProvider(mainComponent),
                    new ColumnsCountHelper_Factory(contextProvider));
            // The first get builds the presenter and the whole chain under it. Later gets return
            // that instance.
            this.purchasesCataloguePresenterProvider = DoubleCheck.provider(presenterFactory);
        }

        @Override
        public void inject(PurchasesGridFragment fragment) {
            // A new selector is built on every inject, over the context current at that call.
            fragment.mLoadingPresenterSelector = new LoadingPresenterSelector(contextProvider.get());
            // Every fragment injected through this component gets the same presenter instance.
            fragment.mPresenter = purchasesCataloguePresenterProvider.get();
            fragment.mStrings = stringResourceWrapperProvider.get();
            // Because this is built with new, the fragment's helper is a separate object from any
            // helper the presenter received through ColumnsCountHelper_Factory.
            fragment.mColumnsHelper = new ColumnsCountHelper(contextProvider.get());
        }
    }
}
