/*
 * Turns a provider of SearchPresetsPresenterImpl into a Factory for the SearchPresetsPresenter
 * interface by routing each get() through the module's static method. The module field is stored
 * but not read in get(). Caching depends on the caller, which in DaggerSearchPresetsComponent
 * wraps this factory in DoubleCheck.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresetsPresenterImpl;

public final class SearchPresetsModule_ProvideSearchPresetsPresenterFactory implements Factory<SearchPresetsPresenter> {
  private final SearchPresetsModule module;
  private final Provider<SearchPresetsPresenterImpl> searchPresetsPresenterProvider;

  @Override
  public final SearchPresetsPresenter get() {
    // The static method returns its argument unchanged, so only a null from the wrapped provider
    // triggers the NullPointerException.
    return Preconditions.checkNotNull(SearchPresetsModule.provideSearchPresetsPresenter(searchPresetsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public SearchPresetsModule_ProvideSearchPresetsPresenterFactory(SearchPresetsModule module, Provider<SearchPresetsPresenterImpl> searchPresetsPresenterProvider) {
    this.module = module;
    this.searchPresetsPresenterProvider = searchPresetsPresenterProvider;
  }
}
