/*
 * Implements Dagger's MembersInjector for SearchFragment: two Providers supplied at construction
 * feed the fragment's search presenter and user controller each time injectMembers runs.
 */
package ru.valvonex.client.tv.ui.fragment.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenter;

@QualifierMetadata
@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public final Provider<SearchPresenter> mSearchPresenterProvider;

  public final Provider<UserController> mUserControllerProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> mSearchPresenterProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mSearchPresenterProvider = mSearchPresenterProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each injectMembers call asks both providers again, so injecting the same fragment twice
    // replaces both fields.
    instance.mSearchPresenter = mSearchPresenterProvider.get();
    instance.mUserController = mUserControllerProvider.get();
  }
}
