/*
 * Implements Dagger's MembersInjector for SearchSemanticFragment. The constructor stores three
 * Providers, and injectMembers takes the fragment's presenter and its poster and loading presenter
 * selectors from them, writing each into the matching field of the given fragment.
 */
package ru.valvonex.client.tv.ui.fragment.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.search.SearchSemanticPresenter;

@QualifierMetadata
@DaggerGenerated
public final class SearchSemanticFragment_MembersInjector implements MembersInjector<SearchSemanticFragment> {
  public final Provider<SearchSemanticPresenter> mPresenterProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public SearchSemanticFragment_MembersInjector(
      Provider<SearchSemanticPresenter> mPresenterProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
  }

  @Override
  public void injectMembers(SearchSemanticFragment instance) {
    // The three fields are set one after another with no checks; a provider that throws leaves the
    // later selector fields untouched, and a null fragment fails at this first assignment.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
  }
}
