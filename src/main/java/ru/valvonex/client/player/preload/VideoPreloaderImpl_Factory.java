/*
 * Dagger factory that builds VideoPreloaderImpl from five injected providers: a Context, the video
 * cache provider, the version-info runner, the user controller and the preferences manager. Dagger
 * passes the providers in at construction and calls get() whenever a VideoPreloaderImpl is needed.
 */
package ru.valvonex.client.player.preload;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.auth.UserController;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPreloaderImpl_Factory implements Factory<VideoPreloaderImpl> {
  /**
   * Providers are kept rather than resolved here, so each dependency is looked up only when get()
   * runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<VideoCacheProvider> mSimpleCacheProvider;

  public final Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public VideoPreloaderImpl_Factory(Provider<Context> contextProvider,
      Provider<VideoCacheProvider> mSimpleCacheProvider,
      Provider<VersionInfoProviderRunner> mVersionInfoProviderRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.mSimpleCacheProvider = mSimpleCacheProvider;
    this.mVersionInfoProviderRunnerProvider = mVersionInfoProviderRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public VideoPreloaderImpl get() {
    // Calls every provider on each invocation and builds a new instance. The arguments follow the
    // VideoPreloaderImpl constructor's parameter order, so reordering either side breaks the
    // match.
    return new VideoPreloaderImpl(contextProvider.get(), mSimpleCacheProvider.get(), mVersionInfoProviderRunnerProvider.get(), mUserControllerProvider.get(), mPreferencesManagerProvider.get());
  }
}
