/*
 * Builds TestPullNotificationDialogInteractor objects from a value taken from a single
 * StringResourceWrapper provider: create stores the provider, and get() resolves it and calls the
 * interactor's constructor.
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
public final class TestPullNotificationDialogInteractor_Factory implements Factory {
  public final Provider<StringResourceWrapper> stringsProvider;

  private TestPullNotificationDialogInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // A new interactor is returned on every call, even when the provider hands back the same
    // wrapper instance each time.
    return new TestPullNotificationDialogInteractor(stringsProvider.get());
  }

  public static TestPullNotificationDialogInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider) {
    return new TestPullNotificationDialogInteractor_Factory(stringsProvider);
  }
}
