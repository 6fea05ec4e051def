/*
 * Dagger factory for VerticalSeriesPlayerLanguageScreenPresenter, which takes nine dependencies:
 * the language rocket and navigation interactors, PreferencesManager, AliveRunner,
 * EmbeddedPlayerOrientationHelper, and the screen result provider, error handler, navigator and
 * string wrapper also used by the episodes list presenter. create records the nine providers, and
 * each get call resolves every one of them in constructor order and returns a new presenter.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper;
import ru.valvonex.entity.AliveRunner;
import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerticalSeriesPlayerLanguageScreenPresenter_Factory implements Factory<VerticalSeriesPlayerLanguageScreenPresenter> {
  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * The presenter receives a rocket interactor directly and possibly another inside the navigation
   * interactor below; whether these are the same object depends on how the two providers are
   * bound, not on this factory.
   */
  public final Provider<VerticalSeriesPlayerLanguageRocketInteractor> screenRocketInteractorProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<VerticalSeriesPlayerLanguageNavigationInteractor> screenNavigationInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  /**
   * A Navigator is requested here and also during the navigation interactor's own construction, so
   * building one presenter may cause two Navigator lookups.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public final Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider;

  /**
   * Some parameters share a line but keep the same order as the fields; all nine types differ, so
   * a swapped pair would not compile.
   */
  private VerticalSeriesPlayerLanguageScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VerticalSeriesPlayerLanguageRocketInteractor> screenRocketInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VerticalSeriesPlayerLanguageNavigationInteractor> screenNavigationInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider) {
    this.screenResultProvider = screenResultProvider;
    this.screenRocketInteractorProvider = screenRocketInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.screenNavigationInteractorProvider = screenNavigationInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.embeddedPlayerOrientationHelperProvider = embeddedPlayerOrientationHelperProvider;
  }

  @Override
  public VerticalSeriesPlayerLanguageScreenPresenter get() {
    // Resolution order is screen result provider, rocket interactor, preferences, navigation
    // interactor, error handler, runner, navigator, string wrapper, orientation helper; if any
    // provider throws, those after it are skipped and no presenter is returned.
    return new VerticalSeriesPlayerLanguageScreenPresenter(screenResultProvider.get(), screenRocketInteractorProvider.get(), preferencesManagerProvider.get(), screenNavigationInteractorProvider.get(), presenterErrorHandlerProvider.get(), aliveRunnerProvider.get(), navigatorProvider.get(), stringResourceWrapperProvider.get(), embeddedPlayerOrientationHelperProvider.get());
  }

  /**
   * Public entry point standing in for the private constructor; it passes the providers through
   * unchanged and checks none of them.
   */
  public static VerticalSeriesPlayerLanguageScreenPresenter_Factory create(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<VerticalSeriesPlayerLanguageRocketInteractor> screenRocketInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<VerticalSeriesPlayerLanguageNavigationInteractor> screenNavigationInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> stringResourceWrapperProvider,
      Provider<EmbeddedPlayerOrientationHelper> embeddedPlayerOrientationHelperProvider) {
    return new VerticalSeriesPlayerLanguageScreenPresenter_Factory(screenResultProvider, screenRocketInteractorProvider, preferencesManagerProvider, screenNavigationInteractorProvider, presenterErrorHandlerProvider, aliveRunnerProvider, navigatorProvider, stringResourceWrapperProvider, embeddedPlayerOrientationHelperProvider);
  }
}
