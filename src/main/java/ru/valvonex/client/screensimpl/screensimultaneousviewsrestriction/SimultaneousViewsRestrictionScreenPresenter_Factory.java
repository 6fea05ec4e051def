/*
 * Builds SimultaneousViewsRestrictionScreenPresenter objects for Dagger. Its rocket-interactor
 * Provider yields the same type that SimultaneousViewsRestrictionRocketInteractor_Factory
 * constructs, which links this screen's presenter to that interactor. The five Providers are
 * stored at construction. Each get() reads every Provider once, in constructor-argument order, and
 * assembles a new presenter from the results.
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SimultaneousViewsRestrictionScreenPresenter_Factory implements Factory<SimultaneousViewsRestrictionScreenPresenter> {
  public final Provider<SimultaneousViewsRestrictionRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  // No null check is made here, so a null Provider fails only later, when get() dereferences it.
  public SimultaneousViewsRestrictionScreenPresenter_Factory(
      Provider<SimultaneousViewsRestrictionRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<StringResourceWrapper> stringsProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProvider = stringsProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public SimultaneousViewsRestrictionScreenPresenter get() {
    // Providers are asked in this order: rocket interactor, navigator, strings, screen result,
    // error handler. An exception from any one of them stops the later ones, and no presenter is
    // returned.
    return new SimultaneousViewsRestrictionScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
