/*
 * Dagger factory for GenresInteractor. It holds providers for CategoriesRepository and
 * AppBuildConfiguration, resolves both on every get() and builds the interactor through
 * InteractorsModule.genresInteractor, checking the result for null.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.pages.interactor.old.GenresInteractor;

public final class InteractorsModule_GenresInteractorFactory implements Factory<GenresInteractor> {
  private final InteractorsModule module;

  private final Provider<CategoriesRepository> repositoryProvider;

  /**
   * AppBuildConfiguration is the one type here that pagesInteractor also requests directly, so
   * both draw on the same binding.
   */
  private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  public InteractorsModule_GenresInteractorFactory(InteractorsModule module,
      Provider<CategoriesRepository> repositoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
  }

  @Override
  public GenresInteractor get() {
    // Passes the categories repository before the build configuration, as the module method
    // expects; each call produces a fresh interactor.
    return genresInteractor(module, repositoryProvider.get(), appBuildConfigurationProvider.get());
  }

  public static InteractorsModule_GenresInteractorFactory create(InteractorsModule module,
      Provider<CategoriesRepository> repositoryProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider) {
    return new InteractorsModule_GenresInteractorFactory(module, repositoryProvider, appBuildConfigurationProvider);
  }

  public static GenresInteractor genresInteractor(InteractorsModule instance,
      CategoriesRepository repository, AppBuildConfiguration appBuildConfiguration) {
    // Throws NullPointerException with this message if the module method returns null, because
    // that @Provides method is not annotated @Nullable.
    return Preconditions.checkNotNull(InteractorsModule.genresInteractor(repository, appBuildConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
