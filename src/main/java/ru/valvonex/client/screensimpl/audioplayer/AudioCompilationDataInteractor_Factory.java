/*
 * Builds AudioCompilationDataInteractor instances from a ContentRepository provider and a
 * ContentInfoRepository provider, which create stores in final fields through the private
 * constructor. Every get call reads both providers in that order and hands the results to a new
 * interactor, keeping no instance of its own.
 */
package ru.valvonex.client.screensimpl.audioplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.flow.ContentInfoRepository;
import ru.valvonex.modelrepository.flow.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioCompilationDataInteractor_Factory implements Factory {
  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<ContentInfoRepository> contentInfoRepositoryProvider;

  private AudioCompilationDataInteractor_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentInfoRepository> contentInfoRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contentInfoRepositoryProvider = contentInfoRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The content repository is requested first; if that provider throws, the info repository
    // provider is never called.
    return new AudioCompilationDataInteractor(contentRepositoryProvider.get(), contentInfoRepositoryProvider.get());
  }

  // The two raw Provider parameters are not type-checked, so swapping them compiles but fails in
  // get with a ClassCastException.
  public static AudioCompilationDataInteractor_Factory create(
      Provider contentRepositoryProvider,
      Provider contentInfoRepositoryProvider) {
    return new AudioCompilationDataInteractor_Factory(contentRepositoryProvider, contentInfoRepositoryProvider);
  }
}
