/*
 * Dagger factory for PagesPresenterImpl that gathers twenty-one providers and turns them into
 * constructor arguments on each get(). Most of the providers supply collaborators: use cases for
 * the menu, pages and catalog tabs, the row creator, the click helper, the analytics sender,
 * utilities and controllers. The last six supply the values for one screen: page id, tab id, page
 * type, category id, query and a voice-search flag. The constructor stores all providers without
 * resolving them. get() then resolves them in a fixed order and builds a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.pages.GetCatalogTabsUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.PagesUseCaseFactory;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesPresenterImpl_Factory implements Factory<PagesPresenterImpl> {
  public final Provider<GetMenuUseCase> mGetMenuUseCaseProvider;

  public final Provider<GetPagesUseCase> mGetPagesUseCaseProvider;

  public final Provider<GetCatalogTabsUseCase> mGetCatalogTabsUseCaseProvider;

  public final Provider<PagesUseCaseFactory> mPagesUseCaseFactoryProvider;

  /**
   * Supplies the row builder, itself made by PagesRowsCreator_Factory from a columns helper and
   * the menu use case.
   */
  public final Provider<PagesRowsCreator> mPagesRowsCreatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * Supplies the click helper that PagesClickHelper_Factory builds.
   */
  public final Provider<PagesClickHelper> mPagesClickHelperProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  /**
   * Supplies the analytics sender; its page type comes from its own provider, so it should match
   * the page type passed here.
   */
  public final Provider<PagesRocketSender> mRocketSenderProvider;

  public final Provider<PagesUtils> mPagesUtilsProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<PerfSettingsController> mPerfSettingsControllerProvider;

  /**
   * The page id, tab id, page type and category id are four providers of the same type, so the
   * compiler cannot catch them being swapped.
   */
  public final Provider<Integer> mPageIdProvider;

  public final Provider<Integer> mTabIdProvider;

  public final Provider<Integer> mPageTypeProvider;

  public final Provider<Integer> mCategoryIdProvider;

  /**
   * Supplies the search text, which sits beside the voice-search flag below.
   */
  public final Provider<String> mQueryProvider;

  public final Provider<Boolean> mIsVoiceSearchProvider;

  /**
   * Stores every provider as given; none is asked for a value until get() is called.
   */
  public PagesPresenterImpl_Factory(Provider<GetMenuUseCase> mGetMenuUseCaseProvider,
      Provider<GetPagesUseCase> mGetPagesUseCaseProvider,
      Provider<GetCatalogTabsUseCase> mGetCatalogTabsUseCaseProvider,
      Provider<PagesUseCaseFactory> mPagesUseCaseFactoryProvider,
      Provider<PagesRowsCreator> mPagesRowsCreatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<ScreenResultProvider> mResultProvider, Provider<Navigator> mNavigatorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<PagesRocketSender> mRocketSenderProvider, Provider<PagesUtils> mPagesUtilsProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<PerfSettingsController> mPerfSettingsControllerProvider,
      Provider<Integer> mPageIdProvider, Provider<Integer> mTabIdProvider,
      Provider<Integer> mPageTypeProvider, Provider<Integer> mCategoryIdProvider,
      Provider<String> mQueryProvider, Provider<Boolean> mIsVoiceSearchProvider) {
    this.mGetMenuUseCaseProvider = mGetMenuUseCaseProvider;
    this.mGetPagesUseCaseProvider = mGetPagesUseCaseProvider;
    this.mGetCatalogTabsUseCaseProvider = mGetCatalogTabsUseCaseProvider;
    this.mPagesUseCaseFactoryProvider = mPagesUseCaseFactoryProvider;
    this.mPagesRowsCreatorProvider = mPagesRowsCreatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mPagesClickHelperProvider = mPagesClickHelperProvider;
    this.mResultProvider = mResultProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mRocketSenderProvider = mRocketSenderProvider;
    this.mPagesUtilsProvider = mPagesUtilsProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mPerfSettingsControllerProvider = mPerfSettingsControllerProvider;
    this.mPageIdProvider = mPageIdProvider;
    this.mTabIdProvider = mTabIdProvider;
    this.mPageTypeProvider = mPageTypeProvider;
    this.mCategoryIdProvider = mCategoryIdProvider;
    this.mQueryProvider = mQueryProvider;
    this.mIsVoiceSearchProvider = mIsVoiceSearchProvider;
  }

  @Override
  public PagesPresenterImpl get() {
    // Builds a new presenter on each call, with the arguments taken purely by position. Swapping
    // two of the Integer providers, for example page id and tab id, would still compile but would
    // pass the wrong ids.
    return new PagesPresenterImpl(mGetMenuUseCaseProvider.get(), mGetPagesUseCaseProvider.get(), mGetCatalogTabsUseCaseProvider.get(), mPagesUseCaseFactoryProvider.get(), mPagesRowsCreatorProvider.get(), mStringsProvider.get(), mPagesClickHelperProvider.get(), mResultProvider.get(), mNavigatorProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get(), mRocketSenderProvider.get(), mPagesUtilsProvider.get(), mLongTapGuideControllerProvider.get(), mPerfSettingsControllerProvider.get(), mPageIdProvider.get(), mTabIdProvider.get(), mPageTypeProvider.get(), mCategoryIdProvider.get(), mQueryProvider.get(), mIsVoiceSearchProvider.get());
  }
}
