/*
 * Creates UseCaseInstallReferrer instances from providers of an Android Context, AppStatesGraph
 * and PreferencesManager. create stores the providers without resolving them, get() resolves all
 * three on every call, and newInstance passes them to the constructor in that order.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
public final class UseCaseInstallReferrer_Factory implements Factory<UseCaseInstallReferrer> {
  public final Provider<Context> contextProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public UseCaseInstallReferrer_Factory(Provider<Context> contextProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UseCaseInstallReferrer get() {
    // A new use case is constructed per call; if it must be shared, the sharing has to come from
    // how this factory is bound, since no instance is kept here.
    return newInstance(contextProvider.get(), appStatesGraphProvider.get(), preferencesManagerProvider.get());
  }

  public static UseCaseInstallReferrer_Factory create(Provider<Context> contextProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UseCaseInstallReferrer_Factory(contextProvider, appStatesGraphProvider, preferencesManagerProvider);
  }

  /**
   * Usable directly when the Context and the other dependencies are already at hand.
   */
  public static UseCaseInstallReferrer newInstance(Context context, AppStatesGraph appStatesGraph,
      PreferencesManager preferencesManager) {
    return new UseCaseInstallReferrer(context, appStatesGraph, preferencesManager);
  }
}
