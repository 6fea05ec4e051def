/*
 * Builds UseCaseAudioPlayerUserChange by constructor injection from an AliveRunner, the app state
 * graph, the UserController and an AudioPlaybackDataMediator. get() draws one value from each
 * provider and passes them to the constructor, creating a new use case on every call. create is
 * the only way to build the factory.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator;
import ru.valvonex.entity.AliveRunner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseAudioPlayerUserChange_Factory implements Factory<UseCaseAudioPlayerUserChange> {
    public final Provider<AliveRunner> aliveRunnerProvider;
    public final Provider<AppStatesGraph> appStatesGraphProvider;
    public final Provider<UserController> userControllerProvider;
    /**
     * Whether the use case shares a mediator with other consumers depends on this provider's
     * scoping, not on this factory.
     */
    public final Provider<AudioPlaybackDataMediator> mediatorProvider;

    private UseCaseAudioPlayerUserChange_Factory(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<UserController> userControllerProvider, Provider<AudioPlaybackDataMediator> mediatorProvider) {
        this.aliveRunnerProvider = aliveRunnerProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.userControllerProvider = userControllerProvider;
        this.mediatorProvider = mediatorProvider;
    }

    @Override
    public UseCaseAudioPlayerUserChange get() {
        // Providers are queried left to right in constructor order, and nothing is cached between
        // calls.
        return new UseCaseAudioPlayerUserChange(aliveRunnerProvider.get(), appStatesGraphProvider.get(), userControllerProvider.get(), mediatorProvider.get());
    }

    public static UseCaseAudioPlayerUserChange_Factory create(Provider<AliveRunner> aliveRunnerProvider, Provider<AppStatesGraph> appStatesGraphProvider, Provider<UserController> userControllerProvider, Provider<AudioPlaybackDataMediator> mediatorProvider) {
        return new UseCaseAudioPlayerUserChange_Factory(aliveRunnerProvider, appStatesGraphProvider, userControllerProvider, mediatorProvider);
    }
}
