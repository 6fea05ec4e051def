/*
 * Supplies ContentCardInfoInteractor objects, each built around the ContentCardInfoRepository that
 * the stored provider returns at the time get() is called.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.repository.ContentCardInfoRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCardInfoInteractor_Factory implements Factory<ContentCardInfoInteractor> {
  public final Provider<ContentCardInfoRepository> mContentCardInfoRepositoryProvider;

  public ContentCardInfoInteractor_Factory(
      Provider<ContentCardInfoRepository> mContentCardInfoRepositoryProvider) {
    this.mContentCardInfoRepositoryProvider = mContentCardInfoRepositoryProvider;
  }

  @Override
  public ContentCardInfoInteractor get() {
    // The provider is read on every call, so each new interactor gets whatever repository the
    // provider yields at that moment; this factory caches nothing.
    return new ContentCardInfoInteractor(mContentCardInfoRepositoryProvider.get());
  }
}
