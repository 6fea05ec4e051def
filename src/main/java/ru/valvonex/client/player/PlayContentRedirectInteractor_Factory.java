/*
 * Dagger factory for the redirect interactor: every get() builds a new instance from its four
 * providers, with no caching between calls.
 */
package ru.valvonex.client.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayContentRedirectInteractor_Factory
        implements Factory<PlayContentRedirectInteractor> {
    /**
     * Each provider is asked again on every get(), so whether dependencies are shared depends on
     * their providers.
     */
    public final Provider<AliveRunner> aliveRunnerProvider;

    public final Provider<MovieDetailsRepository> movieDetailsRepositoryProvider;

    public final Provider<Navigator> navigatorProvider;

    public final Provider<VersionInfoProvider.Runner> runnerProvider;

    public PlayContentRedirectInteractor_Factory(Provider<AliveRunner> aliveRunnerProvider,
            Provider<MovieDetailsRepository> movieDetailsRepositoryProvider,
            Provider<Navigator> navigatorProvider,
            Provider<VersionInfoProvider.Runner> runnerProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.movieDetailsRepositoryProvider = movieDetailsRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.runnerProvider = runnerProvider;
    }

    @Override
    public final PlayContentRedirectInteractor get() {
        // The arguments follow the constructor's order: alive runner, repository, navigator,
        // runner.
        return new PlayContentRedirectInteractor(aliveRunnerProvider.get(), movieDetailsRepositoryProvider.get(), navigatorProvider.get(), runnerProvider.get());
    }
}
