/*
 * Dagger factory for this package's PageInteractor: it keeps a PageRepository provider and, on
 * each get, asks it for a repository and builds a new PageInteractor around it. newInstance does
 * the same from an already resolved repository.
 */
package ru.valvonex.client.screensimpl.sportstub;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.pages.repository.old.PageRepository;

@SuppressWarnings("unchecked")
public final class PageInteractor_Factory implements Factory<PageInteractor> {
  private final Provider<PageRepository> repositoryProvider;

  public PageInteractor_Factory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PageInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static PageInteractor_Factory create(Provider<PageRepository> repositoryProvider) {
    return new PageInteractor_Factory(repositoryProvider);
  }

  public static PageInteractor newInstance(PageRepository repository) {
    return new PageInteractor(repository);
  }
}
