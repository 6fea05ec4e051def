/*
 * Builds a PlayerProblemPopupScreenPresenter from eleven providers. The first three are the same
 * leading inputs the rate playback presenter takes: Rocket, ScreenResultProvider and
 * BaseScreenDependencies. The other eight are dependencies specific to the problem report screen.
 * The constructor and the static create only store the providers, get() resolves each one, and
 * newInstance forwards the resolved objects positionally to the presenter constructor, so a new
 * presenter results from every get() call. Four of the interactor types have factories of the same
 * shape in the interactor package, and the caller of create or the constructor decides which
 * provider instances arrive here.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AdjustResizeController;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.LogReportInteractor;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemNavigationInteractor;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemRocketInteractor;
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemsInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class PlayerProblemPopupScreenPresenter_Factory
    implements Factory<PlayerProblemPopupScreenPresenter> {
  /**
   * Each provider field is public, final and assigned exactly once by the constructor. No null
   * check is made, so a missing provider shows up as a NullPointerException on the first get().
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  /**
   * From this field on come the eight providers specific to this screen, kept in the order the
   * presenter constructor expects them.
   */
  public final Provider<PlayerProblemNavigationInteractor> mNavigatorInteractorProvider;

  public final Provider<PlayerProblemRocketInteractor> mRocketInteractorProvider;

  public final Provider<PlayerProblemsInteractor> mPlayerProblemsInteractorProvider;

  public final Provider<TabCheckedItemsInteractor> mTabCheckedItemsInteractorProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  /**
   * StringResourceWrapper is taken directly here, while the rocket interactor and the problems
   * interactor each also receive one through their own factories. Whether these are the same
   * object depends on the binding behind each provider.
   */
  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<AdjustResizeController> mAdjustResizeControllerProvider;

  public final Provider<LogReportInteractor> mLogReportInteractorProvider;

  /**
   * Parameter order must match the field order used by get(). All eleven provider types differ, so
   * a mismatched assignment would fail to compile rather than inject the wrong object.
   */
  public PlayerProblemPopupScreenPresenter_Factory(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PlayerProblemNavigationInteractor> mNavigatorInteractorProvider,
      Provider<PlayerProblemRocketInteractor> mRocketInteractorProvider,
      Provider<PlayerProblemsInteractor> mPlayerProblemsInteractorProvider,
      Provider<TabCheckedItemsInteractor> mTabCheckedItemsInteractorProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<AdjustResizeController> mAdjustResizeControllerProvider,
      Provider<LogReportInteractor> mLogReportInteractorProvider) {
    this.rocketProvider = rocketProvider;
    this.screenResultProvider = screenResultProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mNavigatorInteractorProvider = mNavigatorInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mPlayerProblemsInteractorProvider = mPlayerProblemsInteractorProvider;
    this.mTabCheckedItemsInteractorProvider = mTabCheckedItemsInteractorProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mAdjustResizeControllerProvider = mAdjustResizeControllerProvider;
    this.mLogReportInteractorProvider = mLogReportInteractorProvider;
  }

  @Override
  public PlayerProblemPopupScreenPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in field order
    // from rocket to the log report interactor. If one throws, the later providers are never
    // called and no presenter is built.
    return newInstance(
        rocketProvider.get(),
        screenResultProvider.get(),
        baseScreenDependenciesProvider.get(),
        mNavigatorInteractorProvider.get(),
        mRocketInteractorProvider.get(),
        mPlayerProblemsInteractorProvider.get(),
        mTabCheckedItemsInteractorProvider.get(),
        mSupportInfoInteractorProvider.get(),
        mStringResourceWrapperProvider.get(),
        mAdjustResizeControllerProvider.get(),
        mLogReportInteractorProvider.get());
  }

  /**
   * Static twin of the constructor, where each call yields a separate factory wrapping the same
   * provider references.
   */
  public static PlayerProblemPopupScreenPresenter_Factory create(
      Provider<Rocket> rocketProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<PlayerProblemNavigationInteractor> mNavigatorInteractorProvider,
      Provider<PlayerProblemRocketInteractor> mRocketInteractorProvider,
      Provider<PlayerProblemsInteractor> mPlayerProblemsInteractorProvider,
      Provider<TabCheckedItemsInteractor> mTabCheckedItemsInteractorProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<AdjustResizeController> mAdjustResizeControllerProvider,
      Provider<LogReportInteractor> mLogReportInteractorProvider) {
    return new PlayerProblemPopupScreenPresenter_Factory(
        rocketProvider,
        screenResultProvider,
        baseScreenDependenciesProvider,
        mNavigatorInteractorProvider,
        mRocketInteractorProvider,
        mPlayerProblemsInteractorProvider,
        mTabCheckedItemsInteractorProvider,
        mSupportInfoInteractorProvider,
        mStringResourceWrapperProvider,
        mAdjustResizeControllerProvider,
        mLogReportInteractorProvider);
  }

  /**
   * Proxies {@link PlayerProblemPopupScreenPresenter#PlayerProblemPopupScreenPresenter}.
   */
  public static PlayerProblemPopupScreenPresenter newInstance(
      Rocket rocket,
      ScreenResultProvider screenResultProvider,
      BaseScreenDependencies baseScreenDependencies,
      PlayerProblemNavigationInteractor mNavigatorInteractor,
      PlayerProblemRocketInteractor mRocketInteractor,
      PlayerProblemsInteractor mPlayerProblemsInteractor,
      TabCheckedItemsInteractor mTabCheckedItemsInteractor,
      SupportInfoInteractor mSupportInfoInteractor,
      StringResourceWrapper mStringResourceWrapper,
      AdjustResizeController mAdjustResizeController,
      LogReportInteractor mLogReportInteractor) {
    // Plain positional pass-through to the presenter constructor, used by get(). It can also be
    // called directly with already-built dependencies, which bypasses the providers entirely.
    return new PlayerProblemPopupScreenPresenter(
        rocket,
        screenResultProvider,
        baseScreenDependencies,
        mNavigatorInteractor,
        mRocketInteractor,
        mPlayerProblemsInteractor,
        mTabCheckedItemsInteractor,
        mSupportInfoInteractor,
        mStringResourceWrapper,
        mAdjustResizeController,
        mLogReportInteractor);
  }
}
