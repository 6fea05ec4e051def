/*
 * Dagger factory for MedallionsStateInteractor, built from the ContentParamsHolder and a
 * StringResourceWrapper that are resolved through providers when get() runs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MedallionsStateInteractor_Factory implements Factory<MedallionsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public MedallionsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final MedallionsStateInteractor get() {
    // Each call resolves the params holder, then the strings wrapper, and returns a new instance.
    // A null provider passed to the constructor surfaces here as NullPointerException.
    return new MedallionsStateInteractor(contentParamsHolderProvider.get(), mStringsProvider.get());
  }
}
