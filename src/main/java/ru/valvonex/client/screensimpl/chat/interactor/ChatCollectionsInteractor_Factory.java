/*
 * Creates ChatCollectionsInteractor objects from a provider of VersionInfoProvider.Runner and a
 * provider of the content repository. The providers are kept in public final fields set once in
 * the constructor. Each get() call resolves both and passes them to newInstance, runner first.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatCollectionsInteractor_Factory implements Factory<ChatCollectionsInteractor> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<ContentRepository> mContentRepositoryProvider;

  public ChatCollectionsInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<ContentRepository> mContentRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
  }

  @Override
  public ChatCollectionsInteractor get() {
    // Two get() calls produce two separate interactor objects, because newInstance always uses
    // new; the runner and repository they receive may still be the same objects if the providers
    // return cached values.
    return newInstance(mRunnerProvider.get(), mContentRepositoryProvider.get());
  }

  public static ChatCollectionsInteractor_Factory create(
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<ContentRepository> mContentRepositoryProvider) {
    return new ChatCollectionsInteractor_Factory(mRunnerProvider, mContentRepositoryProvider);
  }

  public static ChatCollectionsInteractor newInstance(VersionInfoProvider.Runner mRunner,
      ContentRepository mContentRepository) {
    return new ChatCollectionsInteractor(mRunner, mContentRepository);
  }
}
