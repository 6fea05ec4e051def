/*
 * Supplies RestrictionTogglesDialogInteractor objects from string resources and the preferences
 * manager. The factory is a thin holder: create stores the two providers, and get() resolves them
 * afresh every time it builds an interactor.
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
public final class RestrictionTogglesDialogInteractor_Factory implements Factory<RestrictionTogglesDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private RestrictionTogglesDialogInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public RestrictionTogglesDialogInteractor get() {
    // No instance is kept, so each caller receives its own interactor. A failure in either
    // provider propagates out of this call unchanged.
    return new RestrictionTogglesDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * The providers are stored as given; neither is invoked here.
   */
  public static RestrictionTogglesDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new RestrictionTogglesDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
