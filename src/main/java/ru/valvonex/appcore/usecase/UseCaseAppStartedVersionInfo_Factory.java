/*
 * Dagger factory for UseCaseAppStartedVersionInfo: it holds a Provider for each constructor
 * dependency and builds a fresh instance from them on every get() call.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UseCaseAppStartedVersionInfo_Factory implements Factory<UseCaseAppStartedVersionInfo> {
    // Set once in the constructor and read only in get().
    public final Provider<AliveRunner> aliveRunnerProvider;

    public final Provider<AppStatesGraph> appStatesGraphProvider;

    // Supplies the VersionInfoProvider.Sender that the use case hands to VersionInfoConsumer for
    // model messages.
    public final Provider<VersionInfoProvider.Sender> busProvider;

    public final Provider<PreferencesManager> preferencesManagerProvider;

    public UseCaseAppStartedVersionInfo_Factory(Provider<AliveRunner> aliveRunnerProvider,
                                                Provider<AppStatesGraph> appStatesGraphProvider,
                                                Provider<VersionInfoProvider.Sender> busProvider,
                                                Provider<PreferencesManager> preferencesManagerProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.busProvider = busProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    // Each call resolves all four providers in constructor order and creates a new instance, which
    // subscribes again through aliveRunner; single-instance use relies on the @Singleton scope
    // applied by the component.
    @Override
    public UseCaseAppStartedVersionInfo get() {
        return new UseCaseAppStartedVersionInfo(aliveRunnerProvider.get(), appStatesGraphProvider.get(), busProvider.get(), preferencesManagerProvider.get());
    }
}
