/*
 * Supplies SearchResultsPresenterImpl instances to the dependency-injection graph. The constructor
 * keeps one Provider for each presenter constructor argument. get() resolves all eight providers
 * and passes them positionally into the presenter constructor. Nothing is cached, so every get()
 * call builds a fresh presenter and asks each provider again, including for the query and the
 * voice-search flag.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.search.SearchPagingUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class SearchResultsPresenterImpl_Factory implements Factory<SearchResultsPresenterImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StringResourceWrapper> stringsProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<Rocket> rocketProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<SearchPagingUseCase> searchPagingUseCaseProvider;

  /**
   * The query string is passed through unchanged; the presenter uses it both for the search
   * request and for analytics identifiers.
   */
  private final Provider<String> queryProvider;

  /**
   * Boxed Boolean: get() unboxes it into the presenter's boolean parameter, so a null from this
   * provider throws NullPointerException.
   */
  private final Provider<Boolean> isVoiceSearchProvider;

  public SearchResultsPresenterImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<UserController> userControllerProvider,
      Provider<Rocket> rocketProvider, Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchPagingUseCase> searchPagingUseCaseProvider, Provider<String> queryProvider,
      Provider<Boolean> isVoiceSearchProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.rocketProvider = rocketProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.searchPagingUseCaseProvider = searchPagingUseCaseProvider;
    this.queryProvider = queryProvider;
    this.isVoiceSearchProvider = isVoiceSearchProvider;
  }

  @Override
  public SearchResultsPresenterImpl get() {
    // The order matches the presenter constructor (navigator, strings, user controller, rocket,
    // search, paging, query, voice flag); because the arguments are positional, swapping two
    // parameters of the same type would compile but miswire them.
    return new SearchResultsPresenterImpl(navigatorProvider.get(), stringsProvider.get(), userControllerProvider.get(), rocketProvider.get(), searchUseCaseProvider.get(), searchPagingUseCaseProvider.get(), queryProvider.get(), isVoiceSearchProvider.get());
  }
}
