/*
 * Dagger factory that assembles the downloads-tab tip guide. get() resolves its providers and
 * passes the values to downloadsTabTipGuide, which builds the onboarding pieces by hand. It
 * creates a tip-guide controller over the content view, one preferences interactor for the
 * downloads-tab strategy and a second for the onboarding object itself. These are wrapped in a
 * TipGuideOnBoarding, which the DownloadsTabTipGuide receives together with the navigator,
 * AbTestsManager, rocket interactor and build configuration.
 */
package ru.valvonex.client.screens.di;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.activity.DownloadsTabOnBoardingStrategy;
import ru.valvonex.client.activity.DownloadsTabTipGuide;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.tipguide.TipGuideOnBoarding;
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.PreferencesManager;

public final class DownloadsOnBoardingModule_DownloadsTabTipGuideFactory implements Factory<DownloadsTabTipGuide> {
  /**
   * Module instance passed through to downloadsTabTipGuide together with the resolved values.
   */
  private final DownloadsOnBoardingModule module;

  private final Provider<View> contentViewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider;

  private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UserController> userControllerProvider;

  /**
   * Stores the module and all providers without resolving any of them.
   */
  public DownloadsOnBoardingModule_DownloadsTabTipGuideFactory(DownloadsOnBoardingModule module,
      Provider<View> contentViewProvider, Provider<Navigator> navigatorProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserController> userControllerProvider) {
    this.module = module;
    this.contentViewProvider = contentViewProvider;
    this.navigatorProvider = navigatorProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.tipGuideRocketInteractorProvider = tipGuideRocketInteractorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public DownloadsTabTipGuide get() {
    // Resolves all seven providers on each call, so every get() yields a new DownloadsTabTipGuide
    // with its own controller and preference interactors.
    return downloadsTabTipGuide(module, contentViewProvider.get(), navigatorProvider.get(), abTestsManagerProvider.get(), tipGuideRocketInteractorProvider.get(), appBuildConfigurationProvider.get(), preferencesManagerProvider.get(), userControllerProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same module and providers.
   */
  public static DownloadsOnBoardingModule_DownloadsTabTipGuideFactory create(
      DownloadsOnBoardingModule module, Provider<View> contentViewProvider,
      Provider<Navigator> navigatorProvider, Provider<AbTestsManager> abTestsManagerProvider,
      Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserController> userControllerProvider) {
    return new DownloadsOnBoardingModule_DownloadsTabTipGuideFactory(module, contentViewProvider, navigatorProvider, abTestsManagerProvider, tipGuideRocketInteractorProvider, appBuildConfigurationProvider, preferencesManagerProvider, userControllerProvider);
  }

  public static DownloadsTabTipGuide downloadsTabTipGuide(DownloadsOnBoardingModule instance,
      View contentView, Navigator navigator, AbTestsManager abTestManager,
      TipGuideRocketInteractor tipGuideRocketInteractor,
      AppBuildConfiguration appBuildConfiguration, PreferencesManager preferencesManager,
      UserController userController) {
    // The tip-guide controller is tied to the same content view that the guide itself receives
    // below.
    UiKitTipGuideController uiKitTipGuideController = new UiKitTipGuideController(contentView);
    // prefInteractor makes a new interactor with a new key on each call, so the strategy and the
    // onboarding object get separate interactor instances over the same PreferencesManager.
    TipGuidePreferencesInteractor tipGuidePreferencesInteractor = DownloadsOnBoardingModule.prefInteractor(preferencesManager);
    DownloadsTabOnBoardingStrategy downloadsTabOnBoardingStrategy = new DownloadsTabOnBoardingStrategy(tipGuidePreferencesInteractor);
    // DOWNLOADS_TAB selects which tip guide this TipGuideOnBoarding drives.
    UiKitTipGuideController.TipGuideName tipGuideName = UiKitTipGuideController.TipGuideName.DOWNLOADS_TAB;
    TipGuidePreferencesInteractor onBoardingPreferencesInteractor = DownloadsOnBoardingModule.prefInteractor(preferencesManager);
    TipGuideOnBoarding tipGuideOnBoarding = new TipGuideOnBoarding(uiKitTipGuideController, downloadsTabOnBoardingStrategy, tipGuideName, onBoardingPreferencesInteractor);
    // checkNotNull throws NullPointerException with this message on a null value; a constructor
    // call never yields null, so this only upholds the non-null contract of the provision method.
    return Preconditions.checkNotNull(new DownloadsTabTipGuide(contentView, navigator, abTestManager, tipGuideRocketInteractor, appBuildConfiguration, tipGuideOnBoarding), "Cannot return null from a non-@Nullable @Provides method");
  }
}
