/*
 * Builds ChatContentInteractor for Dagger from three providers: the chat content repository, the
 * image prefetcher and the watch-time interactor. They are stored at construction and read only
 * when get is called.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatContentRepository;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatContentInteractor_Factory implements Factory<ChatContentInteractor> {
  public final Provider<ChatContentRepository> mChatContentRepositoryProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<ContentWatchTimeInteractor> mContentWatchTimeInteractorProvider;

  /**
   * Only stores the providers and resolves nothing here, so no dependency is built until the first
   * get.
   */
  public ChatContentInteractor_Factory(
      Provider<ChatContentRepository> mChatContentRepositoryProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<ContentWatchTimeInteractor> mContentWatchTimeInteractorProvider) {
    this.mChatContentRepositoryProvider = mChatContentRepositoryProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mContentWatchTimeInteractorProvider = mContentWatchTimeInteractorProvider;
  }

  /**
   * Each call asks every provider once, in repository, prefetcher, watch-time order, and returns a
   * new interactor.
   */
  @Override
  public ChatContentInteractor get() {
    return new ChatContentInteractor(mChatContentRepositoryProvider.get(), mPrefetcherProvider.get(), mContentWatchTimeInteractorProvider.get());
  }
}
