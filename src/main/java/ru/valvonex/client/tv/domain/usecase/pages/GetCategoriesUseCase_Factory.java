/*
 * Hands Dagger GetCategoriesUseCase instances built from a single CategoriesRepository provider,
 * stored on construction.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.modelrepository.rx.CategoriesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  public final Provider<CategoriesRepository> mCategoriesRepositoryProvider;

  public GetCategoriesUseCase_Factory(
      Provider<CategoriesRepository> mCategoriesRepositoryProvider) {
    this.mCategoriesRepositoryProvider = mCategoriesRepositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // The repository is requested from its provider at this point, so each call gets whatever
    // instance that provider hands out, wrapped in a newly built use case.
    return new GetCategoriesUseCase(mCategoriesRepositoryProvider.get());
  }
}
