/*
 * Dagger factory for UseCaseCheckAbTestFile. It stores four providers, and on each get() resolves
 * them and constructs a new use case, with nothing cached between calls.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.mapi.AbTestsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseCheckAbTestFile_Factory implements Factory<UseCaseCheckAbTestFile> {
  /**
   * Comes first here, unlike factories that start with the AliveRunner. This matches the use case
   * constructor, which takes the AbTestsManager as its first argument.
   */
  public final Provider<AbTestsManager> abTestsManagerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<Context> contextProvider;

  public UseCaseCheckAbTestFile_Factory(Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Context> contextProvider) {
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final UseCaseCheckAbTestFile get() {
    // Providers are evaluated left to right, each once per call.
    return new UseCaseCheckAbTestFile(abTestsManagerProvider.get(), aliveRunnerProvider.get(), appStatesGraphProvider.get(), contextProvider.get());
  }
}
