/*
 * Dagger factory for AboutScreenPresenter: the constructor only stores ten providers, and each
 * get() call takes one value from every provider and passes them to a new presenter. Nothing is
 * cached in this class, so two get() calls yield two presenters, while whether the dependencies
 * themselves are shared is decided by each provider. The presenter receives screen results,
 * navigation, loading text from a URL, strings, version info, vendor checks, the TurkDizi state,
 * error handling, the Rocket interactor and the navigator.
 */
package ru.valvonex.client.screensimpl.about;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VendorChecker;
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AboutScreenPresenter_Factory implements Factory<AboutScreenPresenter> {
  /**
   * Every provider field is public and final; each is set once in the constructor and never
   * replaced.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<AboutNavigationInteractor> mAboutNavigationInteractorProvider;

  public final Provider<GetTextFromUrlInteractor> mGetTextFromUrlInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider;

  public final Provider<VendorChecker> mVendorCheckerProvider;

  public final Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<AboutScreenRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Parameters arrive in the order the presenter constructor takes them; none is checked for null,
   * so a null provider fails only when get() calls it.
   */
  public AboutScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<AboutNavigationInteractor> mAboutNavigationInteractorProvider,
      Provider<GetTextFromUrlInteractor> mGetTextFromUrlInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIProvider,
      Provider<VendorChecker> mVendorCheckerProvider,
      Provider<TurkDiziStateInteractor> turkDiziStateInteractorProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AboutScreenRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.screenResultProvider = screenResultProvider;
    this.mAboutNavigationInteractorProvider = mAboutNavigationInteractorProvider;
    this.mGetTextFromUrlInteractorProvider = mGetTextFromUrlInteractorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mWhoAmIProvider = mWhoAmIProvider;
    this.mVendorCheckerProvider = mVendorCheckerProvider;
    this.turkDiziStateInteractorProvider = turkDiziStateInteractorProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AboutScreenPresenter get() {
    // Arguments are passed by position, so this list must match the presenter constructor's order;
    // providers are invoked left to right, and if one throws, no presenter is built and the
    // exception propagates.
    return new AboutScreenPresenter(screenResultProvider.get(),
        mAboutNavigationInteractorProvider.get(),
        mGetTextFromUrlInteractorProvider.get(),
        mStringsProvider.get(),
        mWhoAmIProvider.get(),
        mVendorCheckerProvider.get(),
        turkDiziStateInteractorProvider.get(),
        presenterErrorHandlerProvider.get(),
        rocketInteractorProvider.get(),
        navigatorProvider.get());
  }
}
