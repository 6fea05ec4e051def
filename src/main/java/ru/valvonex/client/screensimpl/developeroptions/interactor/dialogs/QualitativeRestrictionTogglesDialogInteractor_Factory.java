/*
 * Supplies QualitativeRestrictionTogglesDialogInteractor objects built from string resources and
 * the preferences manager. The providers passed to create are stored unchanged. Each get()
 * resolves both of them and constructs a separate interactor.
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
public final class QualitativeRestrictionTogglesDialogInteractor_Factory implements Factory<QualitativeRestrictionTogglesDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private QualitativeRestrictionTogglesDialogInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public QualitativeRestrictionTogglesDialogInteractor get() {
    // Two calls yield two interactors. They hold the same PreferencesManager only if its provider
    // hands out a single shared one.
    return new QualitativeRestrictionTogglesDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * A static factory method is needed because the constructor is private. Each call gives the
   * caller a new factory object.
   */
  public static QualitativeRestrictionTogglesDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new QualitativeRestrictionTogglesDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
