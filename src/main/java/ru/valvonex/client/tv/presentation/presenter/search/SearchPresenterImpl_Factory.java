/*
 * Produces SearchPresenterImpl for Dagger from twelve providers. They cover navigation and screen
 * results, string and color resources, permissions, Rocket, a pages click helper, the page,
 * autocomplete, preset and menu use cases, and SuperVpkController. Either the constructor or the
 * static create method stores the providers, and get() resolves each one once per call to build a
 * new presenter. No value is fetched before get(), and the factory caches nothing, so two get()
 * calls give two presenters.
 */
package ru.valvonex.client.tv.presentation.presenter.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.tv.domain.usecase.pages.GetPagesUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchAutoCompleteUseCase;
import ru.valvonex.client.tv.domain.usecase.search.SearchPresetsUseCase;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesClickHelper;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * No scope or qualifier is recorded, which fits get() returning a new presenter every time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchPresenterImpl_Factory implements Factory<SearchPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ColorResourceWrapper> mColorsProvider;

  public final Provider<PermissionManager> mPermissionManagerProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<PagesClickHelper> mPagesClickHelperProvider;

  /**
   * Holds the GetPagesUseCase provider. get() passes its value as the eighth argument, between the
   * pages click helper and the autocomplete use case.
   */
  public final Provider<GetPagesUseCase> mBlocksUseCaseProvider;

  public final Provider<SearchAutoCompleteUseCase> mSearchAutoCompleteUseCaseProvider;

  public final Provider<SearchPresetsUseCase> mSearchPresetsUseCaseProvider;

  public final Provider<SuperVpkController> mSuperVpkControllerProvider;

  public final Provider<GetMenuUseCase> mGetMenuUseCaseProvider;

  /**
   * Keeps the twelve providers unchanged and unchecked. A null provider is only noticed when get()
   * calls it and throws a NullPointerException.
   */
  public SearchPresenterImpl_Factory(
      Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ColorResourceWrapper> mColorsProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<Rocket> mRocketProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<GetPagesUseCase> mBlocksUseCaseProvider,
      Provider<SearchAutoCompleteUseCase> mSearchAutoCompleteUseCaseProvider,
      Provider<SearchPresetsUseCase> mSearchPresetsUseCaseProvider,
      Provider<SuperVpkController> mSuperVpkControllerProvider,
      Provider<GetMenuUseCase> mGetMenuUseCaseProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mStringsProvider = mStringsProvider;
    this.mColorsProvider = mColorsProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.mRocketProvider = mRocketProvider;
    this.mPagesClickHelperProvider = mPagesClickHelperProvider;
    this.mBlocksUseCaseProvider = mBlocksUseCaseProvider;
    this.mSearchAutoCompleteUseCaseProvider = mSearchAutoCompleteUseCaseProvider;
    this.mSearchPresetsUseCaseProvider = mSearchPresetsUseCaseProvider;
    this.mSuperVpkControllerProvider = mSuperVpkControllerProvider;
    this.mGetMenuUseCaseProvider = mGetMenuUseCaseProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    // The arguments are evaluated left to right, so the navigator provider is asked first and the
    // menu use case provider last. If any provider throws, the exception leaves get() and no
    // presenter is created. The argument order here has to match the presenter's constructor
    // parameters.
    return new SearchPresenterImpl(
        mNavigatorProvider.get(), 
        mScreenResultProvider.get(), 
        mStringsProvider.get(), 
        mColorsProvider.get(), 
        mPermissionManagerProvider.get(), 
        mRocketProvider.get(), 
        mPagesClickHelperProvider.get(), 
        mBlocksUseCaseProvider.get(), 
        mSearchAutoCompleteUseCaseProvider.get(), 
        mSearchPresetsUseCaseProvider.get(), 
        mSuperVpkControllerProvider.get(), 
        mGetMenuUseCaseProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It forwards its twelve providers in the
   * same order, so callers can build the factory without naming the constructor.
   */
  public static SearchPresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mScreenResultProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ColorResourceWrapper> mColorsProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<Rocket> mRocketProvider,
      Provider<PagesClickHelper> mPagesClickHelperProvider,
      Provider<GetPagesUseCase> mBlocksUseCaseProvider,
      Provider<SearchAutoCompleteUseCase> mSearchAutoCompleteUseCaseProvider,
      Provider<SearchPresetsUseCase> mSearchPresetsUseCaseProvider,
      Provider<SuperVpkController> mSuperVpkControllerProvider,
      Provider<GetMenuUseCase> mGetMenuUseCaseProvider) {
    // Returns a fresh factory on each call, and no instance is shared between create calls.
    // Factories built from the same providers behave alike.
    return new SearchPresenterImpl_Factory(mNavigatorProvider, mScreenResultProvider, mStringsProvider, mColorsProvider, mPermissionManagerProvider, mRocketProvider, mPagesClickHelperProvider, mBlocksUseCaseProvider, mSearchAutoCompleteUseCaseProvider, mSearchPresetsUseCaseProvider, mSuperVpkControllerProvider, mGetMenuUseCaseProvider);
  }
}
