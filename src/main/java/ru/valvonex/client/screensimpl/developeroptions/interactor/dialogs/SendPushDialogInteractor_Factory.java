/*
 * Builds SendPushDialogInteractor objects: create stores a strings provider and a preferences
 * provider, and each get() call asks both providers for a value and passes them to a new
 * interactor. Nothing is resolved until get() runs, so the providers can be wired before their
 * values exist.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendPushDialogInteractor_Factory implements Factory {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private SendPushDialogInteractor_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  // Java evaluates arguments left to right, so the strings provider is always asked before the
  // preferences provider. get() is declared to return Object, so callers cast the result.
  @Override
  public final Object get() {
    return new SendPushDialogInteractor(stringsProvider.get(), preferencesManagerProvider.get());
  }

  public static SendPushDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SendPushDialogInteractor_Factory(stringsProvider, preferencesManagerProvider);
  }
}
