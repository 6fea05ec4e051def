/*
 * Builds PersonsBlockInteractor instances for dependency injection from seven providers. Four of
 * them yield types produced by the other factories in this package: data, navigator, rocket and
 * state. Card info, image prefetching and content parameters come from elsewhere. The constructor
 * stores the providers unchanged, and get() resolves each one once per call before handing the
 * results by position to a new interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonsBlockInteractor_Factory implements Factory<PersonsBlockInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<PersonsDataInteractor> mDataInteractorProvider;

  public final Provider<PersonsNavigatorInteractor> mNavigationInteractorProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  public final Provider<PersonsRocketInteractor> mRocketInteractorProvider;

  public final Provider<PersonsStateInteractor> mStateInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * No null checks happen here. A missing provider is only noticed when get() dereferences it.
   */
  public PersonsBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<PersonsDataInteractor> mDataInteractorProvider,
      Provider<PersonsNavigatorInteractor> mNavigationInteractorProvider,
      Provider<Prefetcher> mPrefetcherProvider,
      Provider<PersonsRocketInteractor> mRocketInteractorProvider,
      Provider<PersonsStateInteractor> mStateInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public PersonsBlockInteractor get() {
    // Argument order must match the interactor's constructor. Providers are invoked left to right,
    // so the prefetcher is requested before the rocket and state interactors, and a failure in it
    // skips those later ones.
    return new PersonsBlockInteractor(mContentCardInfoInteractorProvider.get(), mDataInteractorProvider.get(), mNavigationInteractorProvider.get(), mPrefetcherProvider.get(), mRocketInteractorProvider.get(), mStateInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
