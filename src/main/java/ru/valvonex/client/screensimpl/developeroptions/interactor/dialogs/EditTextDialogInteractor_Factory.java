/*
 * Builds EditTextDialogInteractor objects from string resources and the preferences manager. The
 * factory only holds the two providers passed to create. Each get() call resolves both and returns
 * a new interactor, so repeated calls never share one interactor.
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
public final class EditTextDialogInteractor_Factory implements Factory<EditTextDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private EditTextDialogInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public EditTextDialogInteractor get() {
    // Strings are resolved before preferences because Java evaluates arguments left to right. Both
    // values go positionally into the interactor's constructor.
    return new EditTextDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  public static EditTextDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new EditTextDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
