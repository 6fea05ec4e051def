/*
 * Supplies FeatureTogglesDialogInteractor objects. Each one is built from a StringResourceWrapper
 * and a PreferencesManager, taken from the providers when get() runs rather than when the factory
 * is created.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureTogglesDialogInteractor_Factory implements Factory<FeatureTogglesDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private FeatureTogglesDialogInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public FeatureTogglesDialogInteractor get() {
    // Makes a new interactor per call. If either provider throws, the exception passes straight
    // out and no interactor is made.
    return new FeatureTogglesDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * This static entry point exists because the constructor is private. It stores the providers
   * without calling them.
   */
  public static FeatureTogglesDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new FeatureTogglesDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
