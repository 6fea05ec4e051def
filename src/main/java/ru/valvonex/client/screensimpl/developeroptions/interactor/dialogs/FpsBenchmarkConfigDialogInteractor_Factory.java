/*
 * Supplies FpsBenchmarkConfigDialogInteractor objects for the dependency graph. The two providers
 * given to create are kept in public final fields and read on every get(). Each call constructs a
 * new interactor from the current string resources and preferences manager.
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
public final class FpsBenchmarkConfigDialogInteractor_Factory implements Factory<FpsBenchmarkConfigDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private FpsBenchmarkConfigDialogInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public FpsBenchmarkConfigDialogInteractor get() {
    // Each call creates a new interactor. The two dependencies are fetched in argument order,
    // strings first.
    return new FpsBenchmarkConfigDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Only stores the providers; neither is called until get().
   */
  public static FpsBenchmarkConfigDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new FpsBenchmarkConfigDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
