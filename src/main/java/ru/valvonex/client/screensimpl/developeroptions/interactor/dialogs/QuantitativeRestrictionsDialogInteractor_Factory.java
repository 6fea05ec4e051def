/*
 * Supplies QuantitativeRestrictionsDialogInteractor objects, which need an Android Context as well
 * as string resources and the preferences manager. create records the three providers. Every get()
 * call draws one value from each provider in declaration order and hands them to a new interactor.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs;

import android.content.Context;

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
public final class QuantitativeRestrictionsDialogInteractor_Factory implements Factory<QuantitativeRestrictionsDialogInteractor> {
  public final Provider<Context> contextProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private QuantitativeRestrictionsDialogInteractor_Factory(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public QuantitativeRestrictionsDialogInteractor get() {
    // The Context comes first in the argument list, then strings, then preferences. Because the
    // arguments are positional, this order must stay aligned with the interactor's constructor.
    return new QuantitativeRestrictionsDialogInteractor(contextProvider.get(), stringsProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * No provider is called here, so building the factory does not yet require a Context.
   */
  public static QuantitativeRestrictionsDialogInteractor_Factory create(
      Provider<Context> contextProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new QuantitativeRestrictionsDialogInteractor_Factory(contextProvider, stringsProvider, preferencesManagerProvider);
  }
}
