/*
 * Dagger factory that builds a PagesClickHelper from six providers, one each for the navigator,
 * screen results, app states graph, dialog navigator, long-tap guide controller and subscription
 * controller. The constructor only stores the providers; nothing is resolved until get() is
 * called. Each get() then asks every provider for its current value and passes the six values to
 * the helper's constructor in a fixed order. The static create method builds the factory in the
 * same way as the constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesClickHelper_Factory implements Factory<PagesClickHelper> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Only keeps the providers, so building the factory does not yet create any dependency.
   */
  public PagesClickHelper_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public PagesClickHelper get() {
    // Each call builds a new helper. The argument order must match the PagesClickHelper
    // constructor, since the values are passed by position.
    return new PagesClickHelper(mNavigatorProvider.get(), mScreenResultProvider.get(), mAppStatesGraphProvider.get(), mDialogNavigatorProvider.get(), mLongTapGuideControllerProvider.get(), mSubscriptionControllerProvider.get());
  }

  /**
   * Static entry point to the factory; it behaves exactly like calling the constructor with the
   * same six providers.
   */
  public static PagesClickHelper_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    return new PagesClickHelper_Factory(mNavigatorProvider, mScreenResultProvider, mAppStatesGraphProvider, mDialogNavigatorProvider, mLongTapGuideControllerProvider, mSubscriptionControllerProvider);
  }
}
