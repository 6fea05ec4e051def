/*
 * Dagger factory that builds AdvCampaignInteractor from six providers: navigator, preferences,
 * dialogs controller, fragment manager, billing repository and time source. The providers are
 * stored at construction and resolved only when get runs. get hands their values to newInstance,
 * which calls the injected constructor. create and newInstance are static entry points for code
 * that needs the factory or a single instance without a Factory reference.
 */
package ru.valvonex.client.appcore.entity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class AdvCampaignInteractor_Factory implements Factory<AdvCampaignInteractor> {
    public final Provider<Navigator> navigatorProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public final Provider<DialogsController> dialogsControllerProvider;

    public final Provider<FragmentManager> fragmentManagerProvider;

    public final Provider<BillingRepository> billingRepositoryProvider;

    public final Provider<TimeProvider> timeProvider;

    public AdvCampaignInteractor_Factory(Provider<Navigator> navigatorProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<DialogsController> dialogsControllerProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<BillingRepository> billingRepositoryProvider,
            Provider<TimeProvider> timeProvider) {
        this.navigatorProvider = navigatorProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.timeProvider = timeProvider;
    }

    /**
     * Each call resolves all six providers again and builds a new interactor; whether the
     * dependencies are shared is up to how each provider is bound.
     */
    @Override
    public AdvCampaignInteractor get() {
        return newInstance(navigatorProvider.get(), preferencesManagerProvider.get(), dialogsControllerProvider.get(), fragmentManagerProvider.get(), billingRepositoryProvider.get(), timeProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get.
     */
    public static AdvCampaignInteractor_Factory create(Provider<Navigator> navigatorProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<DialogsController> dialogsControllerProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<BillingRepository> billingRepositoryProvider,
            Provider<TimeProvider> timeProvider) {
        return new AdvCampaignInteractor_Factory(navigatorProvider, preferencesManagerProvider, dialogsControllerProvider, fragmentManagerProvider, billingRepositoryProvider, timeProvider);
    }

    /**
     * Kept in step with the injected constructor; adding or reordering its parameters requires the
     * same change here, in get and in create.
     */
    public static AdvCampaignInteractor newInstance(Navigator navigator,
            PreferencesManager preferencesManager, DialogsController dialogsController,
            FragmentManager fragmentManager, BillingRepository billingRepository,
            TimeProvider timeProvider) {
        return new AdvCampaignInteractor(navigator, preferencesManager, dialogsController, fragmentManager, billingRepository, timeProvider);
    }
}
