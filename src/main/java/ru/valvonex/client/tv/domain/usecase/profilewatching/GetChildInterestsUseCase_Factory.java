/*
 * Creates GetChildInterestsUseCase instances by combining a version-info runner with the content
 * and profiles repositories, each drawn from its own provider. The constructor only keeps the
 * three providers; get resolves them and builds a new use case on each call.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.ProfilesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetChildInterestsUseCase_Factory implements Factory<GetChildInterestsUseCase> {
  /**
   * The runner comes from the nested Runner type of VersionInfoProvider, not from
   * VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;
  public final Provider<ContentRepository> mContentRepositoryProvider;
  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public GetChildInterestsUseCase_Factory(Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<ContentRepository> mContentRepositoryProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mContentRepositoryProvider = mContentRepositoryProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
  }

  @Override
  public final GetChildInterestsUseCase get() {
    // Arguments follow the constructor order: runner, content repository, profiles repository.
    return new GetChildInterestsUseCase(mRunnerProvider.get(), mContentRepositoryProvider.get(), mProfilesRepositoryProvider.get());
  }
}
