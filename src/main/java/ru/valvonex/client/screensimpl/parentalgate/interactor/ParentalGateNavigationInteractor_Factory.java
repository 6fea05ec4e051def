/*
 * Builds a ParentalGateNavigationInteractor for Dagger. Each get() call pulls a Navigator and then
 * a PreferencesManager from the providers stored at construction, and passes both to the
 * interactor's constructor. Whether instances share these dependencies depends on how the
 * providers are bound, not on this factory.
 */
package ru.valvonex.client.screensimpl.parentalgate.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParentalGateNavigationInteractor_Factory implements Factory<ParentalGateNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public ParentalGateNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public ParentalGateNavigationInteractor get() {
    // No instance is cached here, so every call yields a new interactor built from whatever the
    // two providers return at that moment.
    return new ParentalGateNavigationInteractor(navigatorProvider.get(), mPreferencesManagerProvider.get());
  }
}
