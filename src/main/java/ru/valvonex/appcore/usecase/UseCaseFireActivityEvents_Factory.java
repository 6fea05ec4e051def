/*
 * Supplies UseCaseFireActivityEvents to the Dagger graph. get() resolves the app states graph and
 * the callbacks provider and passes them in the constructor's order, graph first. Each call builds
 * an instance that registers another lifecycle listener.
 */
package ru.valvonex.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseFireActivityEvents_Factory implements Factory<UseCaseFireActivityEvents> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<ActivityCallbacksProvider> lifecycleProvider;

  public UseCaseFireActivityEvents_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<ActivityCallbacksProvider> lifecycleProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public final UseCaseFireActivityEvents get() {
    return new UseCaseFireActivityEvents(appStatesGraphProvider.get(), lifecycleProvider.get());
  }
}
