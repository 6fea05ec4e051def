/*
 * Builds a FeatureToggleInteractor whose only dependency, an AppStatesGraph, is pulled from its
 * Dagger Provider on each get() call.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureToggleInteractor_Factory implements Factory<FeatureToggleInteractor> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public FeatureToggleInteractor_Factory(Provider<AppStatesGraph> appStatesGraphProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public FeatureToggleInteractor get() {
    // Nothing is cached here, so two get() calls give two interactors, which share one graph only
    // if the provider returns the same object.
    return new FeatureToggleInteractor(appStatesGraphProvider.get());
  }
}
