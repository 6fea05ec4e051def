/*
 * Supplies ShareSharingLinkScreenPresenter instances to Dagger's object graph. create takes nine
 * providers, among them an Android Context, navigation, info-tip and intent-starting helpers,
 * string resources, an error handler, a screen-result provider and the
 * ShareSharingLinkRocketInteractor, whose own factory sits alongside this one. Each get call pulls
 * one value from every provider and passes them to a new presenter, so two calls give two
 * presenters that share only what the providers themselves share.
 */
package ru.valvonex.client.screensimpl.sharesharinglink;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcontext.helper.AppContextHelper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.InfoTipController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShareSharingLinkScreenPresenter_Factory implements Factory<ShareSharingLinkScreenPresenter> {
  public final Provider<AppContextHelper> appContextHelperProvider;

  public final Provider<Context> contextProvider;

  public final Provider<InfoTipController> infoTipControllerProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Whether each presenter gets its own rocket interactor depends on how this provider is bound;
   * the interactor factory above builds a new one per get.
   */
  public final Provider<ShareSharingLinkRocketInteractor> rocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  /**
   * No argument is checked for null; a null provider surfaces as a NullPointerException only when
   * get runs.
   */
  private ShareSharingLinkScreenPresenter_Factory(Provider<AppContextHelper> appContextHelperProvider,
      Provider<Context> contextProvider, Provider<InfoTipController> infoTipControllerProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<Navigator> navigatorProvider,
      Provider<ShareSharingLinkRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    this.appContextHelperProvider = appContextHelperProvider;
    this.contextProvider = contextProvider;
    this.infoTipControllerProvider = infoTipControllerProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.navigatorProvider = navigatorProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.screenResultProvider = screenResultProvider;
  }

  /**
   * The nine results are passed by position, in the order app context helper, context, info-tip
   * controller, intent starter, navigator, rocket interactor, strings, error handler, screen
   * result, which must stay in step with the presenter's constructor.
   */
  @Override
  public ShareSharingLinkScreenPresenter get() {
    return new ShareSharingLinkScreenPresenter(appContextHelperProvider.get(), contextProvider.get(), infoTipControllerProvider.get(), intentStarterProvider.get(), navigatorProvider.get(), rocketInteractorProvider.get(), stringsProvider.get(), presenterErrorHandlerProvider.get(), screenResultProvider.get());
  }

  /**
   * Static entry point for the object graph, needed because the constructor is private; it only
   * stores the providers and resolves none of them.
   */
  public static ShareSharingLinkScreenPresenter_Factory create(
      Provider<AppContextHelper> appContextHelperProvider, Provider<Context> contextProvider,
      Provider<InfoTipController> infoTipControllerProvider,
      Provider<IntentStarter> intentStarterProvider, Provider<Navigator> navigatorProvider,
      Provider<ShareSharingLinkRocketInteractor> rocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<ScreenResultProvider> screenResultProvider) {
    return new ShareSharingLinkScreenPresenter_Factory(appContextHelperProvider, contextProvider, infoTipControllerProvider, intentStarterProvider, navigatorProvider, rocketInteractorProvider, stringsProvider, presenterErrorHandlerProvider, screenResultProvider);
  }
}
