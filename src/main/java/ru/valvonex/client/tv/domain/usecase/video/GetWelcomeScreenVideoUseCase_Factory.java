/*
 * Dagger factory that builds a new GetWelcomeScreenVideoUseCase on each get() from five Providers.
 * They supply the post-execution thread, version runner, user controller, A/B test manager and
 * activity.
 */
package ru.valvonex.client.tv.domain.usecase.video;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class GetWelcomeScreenVideoUseCase_Factory implements Factory<GetWelcomeScreenVideoUseCase> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<VersionInfoProvider.Runner> runnerProvider;
    private final Provider<UserController> userControllerProvider;
    private final Provider<AbTestsManager> abTestsManagerProvider;
    /**
     * The Activity comes from a provider, so the use case gets whichever activity the binding
     * supplies when get() is called.
     */
    private final Provider<Activity> activityProvider;

    /**
     * Every call resolves all five providers afresh, in the order the use case constructor
     * expects.
     */
    @Override public GetWelcomeScreenVideoUseCase get() {
        return new GetWelcomeScreenVideoUseCase(postExecutionThreadProvider.get(), runnerProvider.get(), userControllerProvider.get(), abTestsManagerProvider.get(), activityProvider.get());
    }

    public GetWelcomeScreenVideoUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VersionInfoProvider.Runner> runnerProvider, Provider<UserController> userControllerProvider, Provider<AbTestsManager> abTestsManagerProvider, Provider<Activity> activityProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.runnerProvider = runnerProvider;
        this.userControllerProvider = userControllerProvider;
        this.abTestsManagerProvider = abTestsManagerProvider;
        this.activityProvider = activityProvider;
    }
}
