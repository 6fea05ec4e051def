/*
 * Dagger factory that builds UseCaseSendAnrEvents from an AliveRunner, the AppStatesGraph and a
 * Rocket. Each get() call resolves all three providers and constructs a new instance.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseSendAnrEvents_Factory implements Factory<UseCaseSendAnrEvents> {
    public final Provider<AliveRunner> aliveRunnerProvider;
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<Rocket> rocketProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public UseCaseSendAnrEvents_Factory(Provider<AliveRunner> aliveRunnerProvider,
                                        Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.rocketProvider = rocketProvider;
    }

    /**
     * The three values are passed in constructor order; an exception from any provider stops
     * construction.
     */
    @Override // javax.inject.Provider
    public final UseCaseSendAnrEvents get() {
        return new UseCaseSendAnrEvents(this.aliveRunnerProvider.get(), this.appStatesGraphProvider.get(), this.rocketProvider.get());
    }
}
