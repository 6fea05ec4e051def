/*
 * Builds a ContentCapabilitiesChecker each time get() is called, passing it a Context and a
 * StringResourceWrapper taken, in that order, from the two stored providers.
 */
package ru.valvonex.client.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCapabilitiesChecker_Factory implements Factory<ContentCapabilitiesChecker> {
  public final Provider<Context> contextProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public ContentCapabilitiesChecker_Factory(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contextProvider = contextProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Nothing is cached here, so every call creates a new checker; any sharing has to come from
   * whatever wraps this factory.
   */
  @Override
  public ContentCapabilitiesChecker get() {
    return new ContentCapabilitiesChecker(contextProvider.get(), stringsProvider.get());
  }

}
