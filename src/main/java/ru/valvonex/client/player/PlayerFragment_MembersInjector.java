/*
 * Holds one Dagger Provider for each of the fourteen dependencies of PlayerFragment. The
 * constructor stores each provider in the field of the same name, in parameter order. Calling
 * get() on a provider is what yields an instance, so building this injector creates none of the
 * dependencies. The providers cover navigation and dialogs, app state and activity callbacks, user
 * and subscription state, strings, A/B tests, preferences, and the poster, loading and
 * column-count helpers.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * These annotations are Dagger's markers for generated code. Changing the fields of PlayerFragment
 * means regenerating this class rather than editing it.
 */
@DaggerGenerated
@QualifierMetadata
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  /**
   * Every field is final and set only in the constructor, so the providers stay fixed for the life
   * of the injector.
   */
  public final Provider<VersionInfoProvider.Runner> mRunnerProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public final Provider<ActivityCallbacksProvider> mActivityCallbacksProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<AbTestsManager> mAbTestsManagerProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  /**
   * The poster and loading presenter selectors and ColumnsCountHelper supply the same kinds of
   * helpers that the episode pages take.
   */
  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  /**
   * The parameter order must match what the generated factory passes in. Providers of the same
   * type would not be caught if swapped, but these are all distinct types.
   */
  public PlayerFragment_MembersInjector(
      Provider<VersionInfoProvider.Runner> mRunnerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider,
      Provider<ActivityCallbacksProvider> mActivityCallbacksProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<AbTestsManager> mAbTestsManagerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
    this.mActivityCallbacksProvider = mActivityCallbacksProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mAbTestsManagerProvider = mAbTestsManagerProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
  }

}
