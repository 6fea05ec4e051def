/*
 * Builds a TurkDiziStateInteractor from an AppStatesGraph fetched from its Dagger Provider on each
 * get() call. FeatureToggleInteractor_Factory takes the same single dependency.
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
public final class TurkDiziStateInteractor_Factory implements Factory<TurkDiziStateInteractor> {
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public TurkDiziStateInteractor_Factory(Provider<AppStatesGraph> appStatesGraphProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public TurkDiziStateInteractor get() {
    // Every call creates a separate interactor, and the factory keeps no instance.
    return new TurkDiziStateInteractor(appStatesGraphProvider.get());
  }
}
