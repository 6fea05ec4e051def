/*
 * Supplies ChatContentRepository to Dagger by pairing a VersionInfoProvider.Runner provider with a
 * broadcasts repository provider, and builds a new repository from them in get.
 */
package ru.valvonex.client.screensimpl.chat.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BroadcastsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatContentRepository_Factory implements Factory<ChatContentRepository> {
  /**
   * The runner type is the nested VersionInfoProvider.Runner, not VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionRunnerProvider;

  public final Provider<BroadcastsRepository> mBroadcastsRepositoryProvider;

  public ChatContentRepository_Factory(Provider<VersionInfoProvider.Runner> mVersionRunnerProvider,
      Provider<BroadcastsRepository> mBroadcastsRepositoryProvider) {
    this.mVersionRunnerProvider = mVersionRunnerProvider;
    this.mBroadcastsRepositoryProvider = mBroadcastsRepositoryProvider;
  }

  /**
   * A new repository is created per call, and both providers are asked each time.
   */
  @Override
  public ChatContentRepository get() {
    return new ChatContentRepository(mVersionRunnerProvider.get(), mBroadcastsRepositoryProvider.get());
  }
}
