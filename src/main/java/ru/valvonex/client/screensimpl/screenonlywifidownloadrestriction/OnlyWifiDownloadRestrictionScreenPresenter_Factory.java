/*
 * Supplies OnlyWifiDownloadRestrictionScreenPresenter instances to Dagger. Five providers are
 * stored at construction and read only inside get(). That method resolves each dependency at that
 * moment and hands all five to a new presenter, so nothing is fetched when the factory itself is
 * built.
 */
package ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OnlyWifiDownloadRestrictionScreenPresenter_Factory implements Factory<OnlyWifiDownloadRestrictionScreenPresenter> {
  public final Provider<OnlyWifiDownloadRestrictionRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * Stores the providers unchecked; a null provider would only fail later, with a
   * NullPointerException inside get().
   */
  public OnlyWifiDownloadRestrictionScreenPresenter_Factory(
      Provider<OnlyWifiDownloadRestrictionRocketInteractor> rocketInteractorProvider,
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
  public final OnlyWifiDownloadRestrictionScreenPresenter get() {
    return new OnlyWifiDownloadRestrictionScreenPresenter(rocketInteractorProvider.get(), navigatorProvider.get(), stringsProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get());
  }
}
