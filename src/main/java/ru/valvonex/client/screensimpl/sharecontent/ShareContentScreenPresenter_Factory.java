/*
 * Supplies ShareContentScreenPresenter instances from nine providers that the constructor records
 * and that are resolved only inside get(). The presenter receives its share-specific rocket and
 * navigation interactors, an IntentStarter, strings, a Context and an Activity, and the screen
 * result, error handling and navigation services, all resolved at the moment a presenter is
 * requested.
 */
package ru.valvonex.client.screensimpl.sharecontent;

import android.app.Activity;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentNavigationInteractor;
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShareContentScreenPresenter_Factory implements Factory<ShareContentScreenPresenter> {
  public final Provider<ShareContentRocketInteractor> rocketInteractorProvider;

  public final Provider<ShareContentNavigationInteractor> navigationInteractorProvider;

  public final Provider<IntentStarter> intentStarterProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Kept separate from activityProvider even though an Activity is itself a Context. An Activity
   * placed in the Context slot would still compile, so the argument order in get() has to be kept
   * by hand.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Activity> activityProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only assigns the nine providers and calls none of them, so creating the factory does not
   * require a Context or Activity to be available yet.
   */
  public ShareContentScreenPresenter_Factory(
      Provider<ShareContentRocketInteractor> rocketInteractorProvider,
      Provider<ShareContentNavigationInteractor> navigationInteractorProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.stringsProvider = stringsProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ShareContentScreenPresenter get() {
    // Resolves the providers left to right in parameter order, the rocket interactor first and the
    // navigator last, and returns a new presenter on every call.
    return new ShareContentScreenPresenter(rocketInteractorProvider.get(), navigationInteractorProvider.get(), intentStarterProvider.get(), stringsProvider.get(), contextProvider.get(), activityProvider.get(), screenResultProvider.get(), presenterErrorHandlerProvider.get(), navigatorProvider.get());
  }
}
