/*
 * Injection factory for GetLoginStateUseCase that supplies the post-execution thread and the
 * AppStatesGraph from their providers.
 */
package ru.valvonex.client.tv.domain.usecase.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;

public final class GetLoginStateUseCase_Factory implements Factory<GetLoginStateUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<AppStatesGraph> appStatesGraphProvider;

  public GetLoginStateUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  /**
   * Builds a new use case on each call, reading both providers again each time, so the instances
   * this factory returns are not shared with each other.
   */
  @Override
  public GetLoginStateUseCase get() {
    return new GetLoginStateUseCase(postExecutionThreadProvider.get(), appStatesGraphProvider.get());
  }
}
