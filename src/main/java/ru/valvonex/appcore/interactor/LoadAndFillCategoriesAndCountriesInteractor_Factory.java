/*
 * Supplies LoadAndFillCategoriesAndCountriesInteractor instances to Dagger by holding three
 * providers and resolving them on demand. create wires in the two repository factories and a
 * runner provider; get then asks each provider once, in constructor order, and builds a fresh
 * interactor, so no instance is cached here.
 */
package ru.valvonex.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.di.RepositoriesModule_CategoriesRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_CountriesRepositoryFactory;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.CountriesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadAndFillCategoriesAndCountriesInteractor_Factory implements Factory<LoadAndFillCategoriesAndCountriesInteractor> {
  public final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public final Provider<CountriesRepository> countriesRepositoryProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  private LoadAndFillCategoriesAndCountriesInteractor_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
  }

  @Override
  public LoadAndFillCategoriesAndCountriesInteractor get() {
    // Whether repeated calls share repositories depends on what the given providers return.
    return new LoadAndFillCategoriesAndCountriesInteractor(categoriesRepositoryProvider.get(), countriesRepositoryProvider.get(), aliveRunnerProvider.get());
  }

  /**
   * Accepts the concrete repository factory classes rather than any Provider, so callers must pass
   * those module factories; they are stored in Provider fields, which compiles only because each
   * factory is a Provider of its repository type.
   */
  public static LoadAndFillCategoriesAndCountriesInteractor_Factory create(
      RepositoriesModule_CategoriesRepositoryFactory categoriesRepositoryProvider,
      RepositoriesModule_CountriesRepositoryFactory countriesRepositoryProvider,
      Provider<AliveRunner> aliveRunnerProvider) {
    return new LoadAndFillCategoriesAndCountriesInteractor_Factory(categoriesRepositoryProvider, countriesRepositoryProvider, aliveRunnerProvider);
  }
}
