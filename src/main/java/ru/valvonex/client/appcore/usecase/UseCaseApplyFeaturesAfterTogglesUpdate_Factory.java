/*
 * Builds UseCaseApplyFeaturesAfterTogglesUpdate by constructor injection from an AliveRunner, the
 * app state graph, an Android Context and a VersionInfoProvider.Runner. Each get() fetches all
 * four values from their providers and calls the constructor, so every call yields a new use case
 * object.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseApplyFeaturesAfterTogglesUpdate_Factory implements Factory<UseCaseApplyFeaturesAfterTogglesUpdate> {
    public final Provider<AliveRunner> aliveRunnerProvider;
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<Context> contextProvider;
    /**
     * Typed as the nested Runner of VersionInfoProvider, not as VersionInfoProvider itself.
     */
    public final Provider<VersionInfoProvider.Runner> versionRunnerProvider;

    private UseCaseApplyFeaturesAfterTogglesUpdate_Factory(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<Context> contextProvider, Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.contextProvider = contextProvider;
        this.versionRunnerProvider = versionRunnerProvider;
    }

    @Override
    public UseCaseApplyFeaturesAfterTogglesUpdate get() {
        // Values are fetched left to right in constructor-argument order. Any exception a provider
        // throws propagates out of get() before construction.
        return new UseCaseApplyFeaturesAfterTogglesUpdate(aliveRunnerProvider.get(), appStatesGraphProvider.get(), contextProvider.get(), versionRunnerProvider.get());
    }

    /**
     * The only way to obtain this factory, since its constructor is private. It stores the four
     * providers without calling them.
     */
    public static UseCaseApplyFeaturesAfterTogglesUpdate_Factory create(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<Context> contextProvider, Provider<VersionInfoProvider.Runner> versionRunnerProvider) {
        return new UseCaseApplyFeaturesAfterTogglesUpdate_Factory(aliveRunnerProvider, appStatesGraphProvider, contextProvider, versionRunnerProvider);
    }
}
