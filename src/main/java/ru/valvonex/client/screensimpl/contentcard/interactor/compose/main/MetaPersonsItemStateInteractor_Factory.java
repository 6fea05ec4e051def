/*
 * Yields a new MetaPersonsItemStateInteractor on each get() call, built with a
 * StringResourceWrapper fetched from the provider kept by the constructor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaPersonsItemStateInteractor_Factory implements Factory<MetaPersonsItemStateInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public MetaPersonsItemStateInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider) {
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public MetaPersonsItemStateInteractor get() {
    // The wrapper is resolved here rather than in the constructor, so creating the factory never
    // touches the string resources.
    return new MetaPersonsItemStateInteractor(mStringsProvider.get());
  }
}
