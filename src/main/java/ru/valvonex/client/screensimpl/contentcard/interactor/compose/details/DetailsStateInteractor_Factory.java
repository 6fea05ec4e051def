/*
 * Dagger factory for DetailsStateInteractor, built from a StringResourceWrapper and a
 * ContentParamsHolder. Each is pulled from its provider, in that order, whenever get() is called.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.details;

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
public final class DetailsStateInteractor_Factory implements Factory<DetailsStateInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * DetailsBlockInteractor receives this same holder type directly as well as this state
   * interactor. A single scoped binding would hand both the same ContentParamsHolder.
   */
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public DetailsStateInteractor_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mStringsProvider = mStringsProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public DetailsStateInteractor get() {
    return new DetailsStateInteractor(mStringsProvider.get(), contentParamsHolderProvider.get());
  }
}
