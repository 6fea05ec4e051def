/*
 * Builds QualitiesItemStateInteractor objects, handing each one the StringResourceWrapper that the
 * stored provider returns when get() is called.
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
public final class QualitiesItemStateInteractor_Factory implements Factory<QualitiesItemStateInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public QualitiesItemStateInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider) {
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public QualitiesItemStateInteractor get() {
    // No result is cached: two get() calls construct two interactors, and the provider is asked
    // once per call.
    return new QualitiesItemStateInteractor(mStringsProvider.get());
  }
}
