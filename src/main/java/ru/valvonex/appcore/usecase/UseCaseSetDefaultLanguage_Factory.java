/*
 * Supplies UseCaseSetDefaultLanguage to Dagger. Three providers, for an AliveRunner, the app
 * states graph and an Android Context, are stored when the factory is built. They are only queried
 * inside get(), which builds a fresh use case from one value of each.
 */
package ru.valvonex.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseSetDefaultLanguage_Factory implements Factory<UseCaseSetDefaultLanguage> {
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  // The Context is taken from this provider at every get(), so each use case gets the Context
  // bound at the time it is built.
  public final Provider<Context> contextProvider;

  public UseCaseSetDefaultLanguage_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider, Provider<Context> contextProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UseCaseSetDefaultLanguage get() {
    return new UseCaseSetDefaultLanguage(aliveRunnerProvider.get(), appStatesGraphProvider.get(), contextProvider.get());
  }
}
