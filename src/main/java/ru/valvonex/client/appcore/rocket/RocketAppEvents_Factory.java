/*
 * Builds RocketAppEvents by constructor injection. get() pulls a LaunchRocketInteractor, a Rocket
 * and an AliveRunner from their providers and passes them to the constructor, producing a new
 * instance on every call.
 */
package ru.valvonex.client.appcore.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.entity.AliveRunner;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketAppEvents_Factory implements Factory<RocketAppEvents> {
    /**
     * Assigned from the LaunchRocketInteractor_Factory passed to create, so interactors come from
     * that factory.
     */
    public final Provider<LaunchRocketInteractor> launchRocketInteractorProvider;
    public final Provider<Rocket> rocketProvider;
    public final Provider<AliveRunner> aliveRunnerProvider;

    private RocketAppEvents_Factory(Provider<LaunchRocketInteractor> launchRocketInteractorProvider, Provider<Rocket> rocketProvider, Provider<AliveRunner> aliveRunnerProvider) {
        this.launchRocketInteractorProvider = launchRocketInteractorProvider;
        this.rocketProvider = rocketProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
    }

    @Override
    public RocketAppEvents get() {
        return new RocketAppEvents(launchRocketInteractorProvider.get(), rocketProvider.get(), aliveRunnerProvider.get());
    }

    /**
     * Accepts the concrete interactor factory where the constructor expects a
     * Provider<LaunchRocketInteractor>. This compiles only because that factory is such a
     * provider.
     */
    public static RocketAppEvents_Factory create(LaunchRocketInteractor_Factory launchRocketInteractorFactory, Provider<Rocket> rocketProvider, Provider<AliveRunner> aliveRunnerProvider) {
        return new RocketAppEvents_Factory(launchRocketInteractorFactory, rocketProvider, aliveRunnerProvider);
    }
}
