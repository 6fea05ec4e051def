/*
 * Creates SetContentRatingInteractor objects for Dagger by combining a ContentRepository with a
 * VersionInfoProvider.Runner, each taken from its own provider on every get() call.
 */
package ru.valvonex.client.screensimpl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.ContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetContentRatingInteractor_Factory implements Factory<SetContentRatingInteractor> {
  public final Provider<ContentRepository> mRepositoryProvider;

  // Typed to the nested Runner of VersionInfoProvider, not VersionInfoProvider itself, so the
  // binding must supply that nested type.
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public SetContentRatingInteractor_Factory(Provider<ContentRepository> mRepositoryProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mRunnerProvider = mRunnerProvider;
  }

  @Override
  public SetContentRatingInteractor get() {
    // The repository is resolved first, then the runner; each call returns a new interactor.
    return new SetContentRatingInteractor(mRepositoryProvider.get(), mRunnerProvider.get());
  }
}
