/*
 * Dagger factory for TrialConsiderationInteractor. It keeps three providers and, on every get()
 * call, resolves each one and constructs a new interactor from the results.
 */
package ru.valvonex.billing.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.modelrepository.VersionInfoProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TrialConsiderationInteractor_Factory implements Factory<TrialConsiderationInteractor> {
    // Kept unresolved until get(), so building the factory creates no collaborator.
    public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

    public final Provider<UserSettings> userSettingsProvider;

    public final Provider<BillingRocketInteractor> rocketInteractorProvider;

    // Takes one provider per interactor constructor parameter, in the same order.
    public TrialConsiderationInteractor_Factory(Provider<VersionInfoProvider.Runner> versionInfoProvider,
                                                Provider<UserSettings> userSettingsProvider,
                                                Provider<BillingRocketInteractor> rocketInteractorProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.rocketInteractorProvider = rocketInteractorProvider;
    }

    @Override
    public final TrialConsiderationInteractor get() {
        // Arguments follow the constructor order: version runner, user settings, rocket
        // interactor.
        return new TrialConsiderationInteractor(versionInfoProvider.get(), userSettingsProvider.get(), rocketInteractorProvider.get());
    }
}
