/*
 * Dagger factory for ProblemCategoriesScreenPresenter. It stores six providers: the screen result
 * provider, navigator, error handler, Rocket interactor, repository and navigation interactor. It
 * resolves them only when get() is called. Each get() builds a new presenter and calls every
 * provider once, so any scoping or sharing of those dependencies comes from the providers
 * themselves, not from this class.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesNavigationInteractor;
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesRocketInteractor;
import ru.valvonex.client.screensimpl.screenproblemcategories.repository.ProblemCategoriesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProblemCategoriesScreenPresenter_Factory implements Factory<ProblemCategoriesScreenPresenter> {
  // Each field keeps the provider unresolved until get(), which lets the dependency graph be wired
  // before any presenter exists.
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ProblemCategoriesRocketInteractor> rocketInteractorProvider;

  public final Provider<ProblemCategoriesRepository> mProblemCategoriesRepositoryProvider;

  public final Provider<ProblemCategoriesNavigationInteractor> mNavigationInteractorProvider;

  // The parameter order has to match the field assignments below and the argument order in get().
  // Two providers of the same type swapped here would still compile but hand the presenter the
  // wrong object.
  public ProblemCategoriesScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ProblemCategoriesRocketInteractor> rocketInteractorProvider,
      Provider<ProblemCategoriesRepository> mProblemCategoriesRepositoryProvider,
      Provider<ProblemCategoriesNavigationInteractor> mNavigationInteractorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.mProblemCategoriesRepositoryProvider = mProblemCategoriesRepositoryProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
  }

  @Override
  public ProblemCategoriesScreenPresenter get() {
    // The six arguments are passed in the presenter constructor's declared order and resolved left
    // to right. If one provider throws, no presenter is returned.
    return new ProblemCategoriesScreenPresenter(screenResultProvider.get(), navigatorProvider.get(), presenterErrorHandlerProvider.get(), rocketInteractorProvider.get(), mProblemCategoriesRepositoryProvider.get(), mNavigationInteractorProvider.get());
  }
}
