/*
 * Builds AbTestDialogInteractor objects for the Dagger graph from three dependencies: string
 * resources, the preferences manager and the A/B tests manager. create captures the three
 * providers once. Every later get() pulls a value from each provider and constructs a new
 * interactor, keeping no reference to it.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AbTestDialogInteractor_Factory implements Factory<AbTestDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  private AbTestDialogInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public AbTestDialogInteractor get() {
    // The arguments go in the constructor's order: strings, preferences, then A/B tests. They are
    // positional, so reordering the interactor's parameters needs the same change here.
    return new AbTestDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get(), abTestsManagerProvider.get());
  }

  /**
   * Takes providers rather than values, so nothing is resolved until get().
   */
  public static AbTestDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new AbTestDialogInteractor_Factory(stringsProvider, preferencesManagerProvider, abTestsManagerProvider);
  }
}
