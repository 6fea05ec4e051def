/*
 * Creates SearchSemanticPresenterImpl for Dagger from eight providers. They supply the user and
 * subscription controllers, strings, the semantic search use case, Rocket, the semantic query, a
 * pages click helper and a columns count helper. The constructor or the static create method
 * stores the providers. get() asks each one for a value on every call and builds a fresh
 * presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.usecase.search.SearchSemanticUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.models.content.SearchResultSemanticQuery;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSemanticPresenterImpl_Factory implements Factory<SearchSemanticPresenterImpl> {
  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SearchSemanticUseCase> mSearchSemanticUseCaseProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * The query is injected in the same way as the services. The search the presenter runs is
   * therefore whatever this provider returns when get() is called.
   */
  public final Provider<SearchResultSemanticQuery> queryProvider;

  public final Provider<PagesClickHelper> mPagesClickHelperProvider;

  /**
   * The columns helper provider is the last one resolved in get().
   */
  public final Provider<ColumnsCountHelper> mColumnsHelperProvider;

  /**
   * Stores the providers as passed, with no null checks and no calls to them.
   */
  public SearchSemanticPresenterImpl_Factory(
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SearchSemanticUseCase> mSearchSemanticUseCaseProvider,
      Provider<Rocket> mRocketProvider,
      Provider<SearchResultSemanticQuery> queryProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<ColumnsCountHelper> mColumnsHelperProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSearchSemanticUseCaseProvider = mSearchSemanticUseCaseProvider;
    this.mRocketProvider = mRocketProvider;
    this.queryProvider = queryProvider;
    this.mPagesClickHelperProvider = mPagesClickHelperProvider;
    this.mColumnsHelperProvider = mColumnsHelperProvider;
  }

  @Override
  public SearchSemanticPresenterImpl get() {
    // Builds a new presenter on each call. The providers run left to right, from the user
    // controller to the columns helper, and an exception from any one of them ends get() with no
    // presenter created.
    return new SearchSemanticPresenterImpl(
        mUserControllerProvider.get(), 
        mSubscriptionControllerProvider.get(), 
        mStringsProvider.get(), 
        mSearchSemanticUseCaseProvider.get(), 
        mRocketProvider.get(), 
        queryProvider.get(), 
        mPagesClickHelperProvider.get(), 
        mColumnsHelperProvider.get());
  }

  /**
   * Forwards its eight providers to the constructor in the same order and returns a new factory.
   * It offers the same construction through a static call.
   */
  public static SearchSemanticPresenterImpl_Factory create(Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SearchSemanticUseCase> mSearchSemanticUseCaseProvider,
      Provider<Rocket> mRocketProvider,
      Provider<SearchResultSemanticQuery> queryProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<ColumnsCountHelper> mColumnsHelperProvider) {
    return new SearchSemanticPresenterImpl_Factory(mUserControllerProvider, mSubscriptionControllerProvider, mStringsProvider, mSearchSemanticUseCaseProvider, mRocketProvider, queryProvider, mPagesClickHelperProvider, mColumnsHelperProvider);
  }
}
