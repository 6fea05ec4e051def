/*
 * Supplies ContentCardScreenPresenter to Dagger from thirteen providers, among them the
 * interactors controller, the card info, page state, rocket, download and navigation interactors,
 * a navigator, an error handler, a prefetcher and two ScreenResultProvider providers. The
 * constructor only stores them, and each get() call resolves every provider left to right and
 * builds a new presenter from the results.
 */
package ru.valvonex.client.screensimpl.contentcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.imagefetcher.Prefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCardScreenPresenter_Factory implements Factory<ContentCardScreenPresenter> {
  /**
   * First of two providers of the same ScreenResultProvider type. It feeds the first presenter
   * argument while mScreenResultProvider feeds the twelfth, and because the types match, the
   * compiler cannot catch the two being swapped.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * ContentCardInteractorsController also takes a CastBlockInteractor through its own provider.
   * The presenter's instance and the controller's are the same object only if the bindings behind
   * both providers hand out a shared instance.
   */
  public final Provider<CastBlockInteractor> mCastBlockInteractorProvider;

  public final Provider<ContentCardInteractorsController> mContentCardInteractorsControllerProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ContentCardPageStateInteractor> mContentCardPageStateInteractorProvider;

  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  public final Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider;

  public final Provider<BaseNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ContentCardRocketInteractor> mRocketInteractorProvider;

  /**
   * Second ScreenResultProvider provider. It may or may not return the same object as
   * screenResultProvider, depending on the binding behind it.
   */
  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<Prefetcher> mPrefetcherProvider;

  /**
   * Parameter order matches the field order and the argument order in get(). No provider is
   * resolved or null-checked here.
   */
  public ContentCardScreenPresenter_Factory(Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CastBlockInteractor> mCastBlockInteractorProvider,
      Provider<ContentCardInteractorsController> mContentCardInteractorsControllerProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ContentCardPageStateInteractor> mContentCardPageStateInteractorProvider,
      Provider<ContentParamsHolder> mContentParamsHolderProvider,
      Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider,
      Provider<BaseNavigationInteractor> mNavigationInteractorProvider,
      Provider<ContentCardRocketInteractor> mRocketInteractorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider, Provider<Prefetcher> mPrefetcherProvider) {
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.mCastBlockInteractorProvider = mCastBlockInteractorProvider;
    this.mContentCardInteractorsControllerProvider = mContentCardInteractorsControllerProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mContentCardPageStateInteractorProvider = mContentCardPageStateInteractorProvider;
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
    this.mHandleDownloadInteractorProvider = mHandleDownloadInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mPrefetcherProvider = mPrefetcherProvider;
  }

  @Override
  public ContentCardScreenPresenter get() {
    // Each call returns a new presenter. If any provider throws, the later ones are not called and
    // nothing is built. Keep screenResultProvider first and mScreenResultProvider twelfth, since
    // their types are identical.
    return new ContentCardScreenPresenter(screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get(), mCastBlockInteractorProvider.get(), mContentCardInteractorsControllerProvider.get(), mContentCardInfoInteractorProvider.get(), mContentCardPageStateInteractorProvider.get(), mContentParamsHolderProvider.get(), mHandleDownloadInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mScreenResultProvider.get(), mPrefetcherProvider.get());
  }
}
