/*
 * Supplies LongClickContentScreenPresenter instances to Dagger by wiring fifteen collaborators
 * into one presenter. The constructor only records the fifteen providers in public final fields.
 * get() then asks each provider for one value and passes the values by position to the presenter's
 * constructor. Three of the inputs are types whose factories appear alongside this one:
 * LongClickContentNavigationInteractor, LongClickDropdownStatesInteractor and
 * LongClickContentCardInteractor. A presenter therefore sits at the top of a small chain of
 * interactors built the same way.
 */
package ru.valvonex.client.screensimpl.longclickcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.client.appcore.entity.LongClickContentController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor;
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor;
import ru.valvonex.client.screensimpl.main.interactor.LongClickTipGuideInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickContentScreenPresenter_Factory implements Factory<LongClickContentScreenPresenter> {
  /**
   * These providers follow the presenter constructor's parameter order. The first two carry the
   * rocket and the base screen dependencies, and the rest carry the screen-specific controllers
   * and interactors.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<BaseScreenDependencies> baseScreenDependenciesProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  /**
   * Yields the navigation interactor, whose own factory wraps a single Navigator provider.
   */
  public final Provider<LongClickContentNavigationInteractor> mLongClickContentNavigationInteractorProvider;

  public final Provider<LongClickContentController> mLongClickContentControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Yields the dropdown state interactor, whose factory combines favourite, content rate and
   * bad-advice list checks.
   */
  public final Provider<LongClickDropdownStatesInteractor> mLongClickDropdownStatesInteractorProvider;

  public final Provider<LongClickContentCardInteractor> mLongClickContentCardInteractorProvider;

  public final Provider<ContentRequestInteractor> mContentRequestInteractorProvider;

  /**
   * Three rocket-package interactors follow: section, dropdown clicks and rate. Each is a distinct
   * type, so passing them in the wrong order to the presenter constructor fails to compile instead
   * of misrouting a value.
   */
  public final Provider<LongClickContentRocketSectionInteractor> mLongClickContentRocketSectionInteractorProvider;

  public final Provider<LongClickContentDropdownClicksRocketInteractor> mLongClickContentDropdownClicksRocketInteractorProvider;

  public final Provider<LongClickContentRateInteractor> mLongClickContentRateInteractorProvider;

  public final Provider<LongClickTipGuideInteractor> mLongClickTipGuideInteractorProvider;

  public final Provider<WatchHistoryController> mWatchHistoryControllerProvider;

  /**
   * The parameters are assigned to fields of the same names. All fifteen parameter types differ,
   * so any mismatch between this list, the fields and the presenter constructor call shows up as a
   * type error.
   */
  public LongClickContentScreenPresenter_Factory(Provider<Rocket> rocketProvider,
      Provider<BaseScreenDependencies> baseScreenDependenciesProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<LongClickContentNavigationInteractor> mLongClickContentNavigationInteractorProvider,
      Provider<LongClickContentController> mLongClickContentControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<LongClickDropdownStatesInteractor> mLongClickDropdownStatesInteractorProvider,
      Provider<LongClickContentCardInteractor> mLongClickContentCardInteractorProvider,
      Provider<ContentRequestInteractor> mContentRequestInteractorProvider,
      Provider<LongClickContentRocketSectionInteractor> mLongClickContentRocketSectionInteractorProvider,
      Provider<LongClickContentDropdownClicksRocketInteractor> mLongClickContentDropdownClicksRocketInteractorProvider,
      Provider<LongClickContentRateInteractor> mLongClickContentRateInteractorProvider,
      Provider<LongClickTipGuideInteractor> mLongClickTipGuideInteractorProvider,
      Provider<WatchHistoryController> mWatchHistoryControllerProvider) {
    this.rocketProvider = rocketProvider;
    this.baseScreenDependenciesProvider = baseScreenDependenciesProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mLongClickContentNavigationInteractorProvider = mLongClickContentNavigationInteractorProvider;
    this.mLongClickContentControllerProvider = mLongClickContentControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mLongClickDropdownStatesInteractorProvider = mLongClickDropdownStatesInteractorProvider;
    this.mLongClickContentCardInteractorProvider = mLongClickContentCardInteractorProvider;
    this.mContentRequestInteractorProvider = mContentRequestInteractorProvider;
    this.mLongClickContentRocketSectionInteractorProvider = mLongClickContentRocketSectionInteractorProvider;
    this.mLongClickContentDropdownClicksRocketInteractorProvider = mLongClickContentDropdownClicksRocketInteractorProvider;
    this.mLongClickContentRateInteractorProvider = mLongClickContentRateInteractorProvider;
    this.mLongClickTipGuideInteractorProvider = mLongClickTipGuideInteractorProvider;
    this.mWatchHistoryControllerProvider = mWatchHistoryControllerProvider;
  }

  /**
   * Every call builds a new presenter. The fifteen providers are queried left to right in the
   * listed order, so one that throws prevents the later ones from being asked and no presenter is
   * created. Whether a dependency is shared between presenters depends on how its provider is
   * bound, not on this factory.
   */
  @Override
  public LongClickContentScreenPresenter get() {
    return new LongClickContentScreenPresenter(rocketProvider.get(), baseScreenDependenciesProvider.get(), mScreenResultProvider.get(), mStringResourceWrapperProvider.get(), mLongClickContentNavigationInteractorProvider.get(), mLongClickContentControllerProvider.get(), mSubscriptionControllerProvider.get(), mLongClickDropdownStatesInteractorProvider.get(), mLongClickContentCardInteractorProvider.get(), mContentRequestInteractorProvider.get(), mLongClickContentRocketSectionInteractorProvider.get(), mLongClickContentDropdownClicksRocketInteractorProvider.get(), mLongClickContentRateInteractorProvider.get(), mLongClickTipGuideInteractorProvider.get(), mWatchHistoryControllerProvider.get());
  }
}
