/*
 * Builds SetUserSessionDialogInteractor objects from one StringResourceWrapper provider: create
 * wraps the provider, and each get() call pulls one value from it and constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class SetUserSessionDialogInteractor_Factory implements Factory {
  public final Provider<StringResourceWrapper> stringsProvider;

  // Private, so create is the only way to obtain this factory. The provider is stored without a
  // null check, so a null provider fails with a NullPointerException only when get() runs.
  private SetUserSessionDialogInteractor_Factory(Provider<StringResourceWrapper> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    return new SetUserSessionDialogInteractor(stringsProvider.get());
  }

  public static SetUserSessionDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider) {
    return new SetUserSessionDialogInteractor_Factory(stringsProvider);
  }
}
