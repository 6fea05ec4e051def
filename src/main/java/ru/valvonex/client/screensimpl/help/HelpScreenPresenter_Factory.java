/*
 * Builds HelpScreenPresenter objects for dependency injection. The constructor stores eighteen
 * providers and resolves none of them. Each get() call asks every provider for a value in the
 * order the fields are declared, then passes those values straight to the presenter constructor in
 * that same order. The providers cover screen results, error handling, build configuration, the
 * Android Context, device id, logging, informers, navigation, chat, Rocket, version info, strings,
 * support info, the user controller and dialogs, so the presenter gets all of these at once.
 */
package ru.valvonex.client.screensimpl.help;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.help.interactor.HelpNavigationInteractor;
import ru.valvonex.client.screensimpl.help.interactor.HelpRocketInteractor;
import ru.valvonex.client.screensimpl.help.interactor.LogHelpInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HelpScreenPresenter_Factory implements Factory<HelpScreenPresenter> {
  /**
   * Every field holds an unresolved provider, so a dependency that fails to build only fails once
   * get() runs.
   */
  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * AppBuildConfiguration is supplied through two separate fields, this one and
   * appBuildConfigurationProvider; each fills its own constructor position.
   */
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  /**
   * Context is the Android type; the binding chosen for it decides which Context the presenter
   * gets.
   */
  public final Provider<Context> mContextProvider;

  public final Provider<DeviceIdProvider> mDeviceIdProvider;

  public final Provider<LogHelpInteractor> mLogHelpInteractorProvider;

  public final Provider<UiKitInformerController> mUiKitInformerControllerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<HelpNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ZenvirenChatController> mZenvirenChatControllerProvider;

  public final Provider<HelpRocketInteractor> mRocketInteractorProvider;

  /**
   * Supplies the nested VersionInfoProvider.Runner type, not VersionInfoProvider itself.
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  /**
   * StringResourceWrapper also arrives twice, here and as resourceWrapperProvider, each bound to a
   * separate presenter parameter.
   */
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  /**
   * Second AppBuildConfiguration provider; it maps to the seventeenth constructor argument, while
   * mAppBuildConfigurationProvider maps to the third.
   */
  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  /**
   * Second StringResourceWrapper provider; it maps to the last constructor argument, while
   * mStringsProvider maps to the thirteenth.
   */
  public final Provider<StringResourceWrapper> resourceWrapperProvider;

  /**
   * Parameters are taken in the same order as the presenter's constructor, which keeps each
   * provider lined up with the right position in get().
   */
  public HelpScreenPresenter_Factory(
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<Context> mContextProvider,
      Provider<DeviceIdProvider> mDeviceIdProvider,
      Provider<LogHelpInteractor> mLogHelpInteractorProvider,
      Provider<UiKitInformerController> mUiKitInformerControllerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<HelpNavigationInteractor> mNavigationInteractorProvider,
      Provider<ZenvirenChatController> mZenvirenChatControllerProvider,
      Provider<HelpRocketInteractor> mRocketInteractorProvider,
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<StringResourceWrapper> resourceWrapperProvider) {
    // Only assignments happen here, so building the factory creates no dependencies and cannot
    // fail on them.
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mContextProvider = mContextProvider;
    this.mDeviceIdProvider = mDeviceIdProvider;
    this.mLogHelpInteractorProvider = mLogHelpInteractorProvider;
    this.mUiKitInformerControllerProvider = mUiKitInformerControllerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mZenvirenChatControllerProvider = mZenvirenChatControllerProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mRunnerProvider = mRunnerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public HelpScreenPresenter get() {
    // Java evaluates the eighteen get() calls left to right, so for example screenResultProvider
    // resolves first and resourceWrapperProvider last. Reordering these arguments could pass a
    // value to the wrong parameter of the same type, such as swapping the two
    // AppBuildConfiguration or the two StringResourceWrapper slots, and the type checker would not
    // catch it.
    return new HelpScreenPresenter(
        screenResultProvider.get(),
        presenterErrorHandlerProvider.get(),
        mAppBuildConfigurationProvider.get(),
        mContextProvider.get(),
        mDeviceIdProvider.get(),
        mLogHelpInteractorProvider.get(),
        mUiKitInformerControllerProvider.get(),
        mNavigatorProvider.get(),
        mNavigationInteractorProvider.get(),
        mZenvirenChatControllerProvider.get(),
        mRocketInteractorProvider.get(),
        mRunnerProvider.get(),
        mStringsProvider.get(),
        mSupportInfoInteractorProvider.get(),
        mUserControllerProvider.get(),
        dialogsControllerProvider.get(),
        appBuildConfigurationProvider.get(),
        resourceWrapperProvider.get());
  }
}
