/*
 * Supplies SelectPlatformParameterDialogInteractor objects. It keeps a StringResourceWrapper
 * provider and a PreferencesManager provider captured by create. On each get() it pulls one value
 * from each and passes them, strings first, to a newly constructed interactor.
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
public final class SelectPlatformParameterDialogInteractor_Factory implements Factory<SelectPlatformParameterDialogInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private SelectPlatformParameterDialogInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SelectPlatformParameterDialogInteractor get() {
    // Values are resolved per call rather than when the factory is created, so later interactors
    // see whatever the providers return at that time.
    return new SelectPlatformParameterDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * This is the only way to build the factory, since its constructor is private.
   */
  public static SelectPlatformParameterDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SelectPlatformParameterDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
