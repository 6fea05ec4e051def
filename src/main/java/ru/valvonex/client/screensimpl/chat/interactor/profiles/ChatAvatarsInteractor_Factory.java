/*
 * Supplies ChatAvatarsInteractor instances to Dagger. The constructor keeps three providers, and
 * get() asks each one for its value and hands the three results to the interactor's constructor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepositoryImpl;
import ru.valvonex.pages.interactor.PageInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAvatarsInteractor_Factory implements Factory<ChatAvatarsInteractor> {
  public final Provider<PageInteractor> mPageInteractorProvider;

  public final Provider<UserRepositoryImpl> mUserRepositoryImplProvider;

  /**
   * Supplies the nested Runner type of VersionInfoProvider, not VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProviderRunnerProvider;

  public ChatAvatarsInteractor_Factory(Provider<PageInteractor> mPageInteractorProvider,
      Provider<UserRepositoryImpl> mUserRepositoryImplProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProviderRunnerProvider) {
    this.mPageInteractorProvider = mPageInteractorProvider;
    this.mUserRepositoryImplProvider = mUserRepositoryImplProvider;
    this.mVersionInfoProviderRunnerProvider = mVersionInfoProviderRunnerProvider;
  }

  @Override
  public ChatAvatarsInteractor get() {
    // Arguments are evaluated left to right, so the page interactor is obtained first, then the
    // user repository, then the runner. That order must match the interactor constructor's
    // parameters, and every call yields a new interactor.
    return new ChatAvatarsInteractor(mPageInteractorProvider.get(), mUserRepositoryImplProvider.get(), mVersionInfoProviderRunnerProvider.get());
  }
}
