/*
 * Dagger factory that assembles a new GetVideoDescriptorInteractor on each get() call from two
 * providers: one for the version runner and one for the video descriptor repository. Both
 * providers are captured at construction and dereferenced only inside get().
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.VideoDescriptorRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava",
"cast"
})
public final class GetVideoDescriptorInteractor_Factory implements Factory<GetVideoDescriptorInteractor> {
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<VideoDescriptorRepository> mVideoDescriptorRepositoryProvider;

  public GetVideoDescriptorInteractor_Factory(
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<VideoDescriptorRepository> mVideoDescriptorRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mVideoDescriptorRepositoryProvider = mVideoDescriptorRepositoryProvider;
  }

  @Override
  public GetVideoDescriptorInteractor get() {
    // The runner comes first, then the repository, matching the interactor constructor. Swapping
    // the two provider fields would not compile, since their types differ.
    return new GetVideoDescriptorInteractor(mRunnerProvider.get(), mVideoDescriptorRepositoryProvider.get());
  }
}
