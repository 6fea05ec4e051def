/*
 * Dagger factory that builds UseCaseRocketAppEvents from four providers. It stores them on
 * construction and resolves all four on every get() call, passing an ActivityCallbacksProvider,
 * the launch interactor, the AliveRunner and the Rocket in that order.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.rocket.LaunchRocketInteractor;
import ru.valvonex.rocket.Rocket;

/**
 * The bare scope and qualifier metadata annotations mean nothing here makes the result a
 * singleton.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseRocketAppEvents_Factory implements Factory<UseCaseRocketAppEvents> {
    public final Provider<AliveRunner> aliveRunnerProvider;
    public final Provider<LaunchRocketInteractor> launchRocketInteractorProvider;
    /**
     * Named lifecycleProvider, but it holds a Provider of ActivityCallbacksProvider.
     */
    public final Provider<ActivityCallbacksProvider> lifecycleProvider;
    public final Provider<Rocket> rocketProvider;

    /**
     * Parameter order differs from the field order, and get() follows the parameter order.
     */
    public UseCaseRocketAppEvents_Factory(Provider<ActivityCallbacksProvider> lifecycleProvider,
                                          Provider<LaunchRocketInteractor> launchRocketInteractorProvider,
                                          Provider<AliveRunner> aliveRunnerProvider, Provider<Rocket> rocketProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.launchRocketInteractorProvider = launchRocketInteractorProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.rocketProvider = rocketProvider;
    }

    /**
     * Returns a new instance per call; nothing here keeps one.
     */
    @Override // javax.inject.Provider
    public final UseCaseRocketAppEvents get() {
        return new UseCaseRocketAppEvents(this.lifecycleProvider.get(), this.launchRocketInteractorProvider.get(), this.aliveRunnerProvider.get(), this.rocketProvider.get());
    }
}
