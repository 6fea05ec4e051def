/*
 * Assembles a FilterPresenterImpl from thirteen providers, covering navigation, string resources,
 * screen results, four filter interactors, FilterUtils, Rocket and four per-screen values. The
 * constructor or the static create method stores the providers, and nothing is resolved until
 * get() runs. Each get() then pulls one value from every provider in a fixed order and hands them
 * to a new presenter, so every call yields a separate presenter with freshly requested
 * dependencies.
 */
package ru.valvonex.client.tv.presentation.presenter.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.filter.ApplyDynamicFilterInteractor;
import ru.valvonex.client.appcore.interactor.filter.FiltersDynamicInteractor;
import ru.valvonex.client.appcore.interactor.filter.LoadFilterModelInteractor;
import ru.valvonex.client.appcore.interactor.filter.SaveFilterModelInteractor;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FilterPresenterImpl_Factory implements Factory<FilterPresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  /**
   * The load, save, dynamic-filter and apply interactors are held as four separate providers, so
   * each one is resolved on its own when get() runs.
   */
  public final Provider<LoadFilterModelInteractor> mLoadFilterModelInteractorProvider;

  public final Provider<SaveFilterModelInteractor> mSaveFilterModelInteractorProvider;

  public final Provider<FiltersDynamicInteractor> mFiltersDynamicInteractorProvider;

  public final Provider<ApplyDynamicFilterInteractor> mApplyDynamicFilterInteractorProvider;

  /**
   * FilterUtils resolves from this same package without an import, so moving either class to
   * another package means adding one here.
   */
  public final Provider<FilterUtils> mFilterUtilsProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * The screen type is supplied as a boxed Integer through a provider like any other dependency;
   * its value is read only when get() runs.
   */
  public final Provider<Integer> mScreenTypeProvider;

  /**
   * The filter, filter type and collection info providers, together with the screen type, carry
   * per-screen data rather than shared services, and each is read once for every presenter built.
   */
  public final Provider<Filter> mFilterProvider;

  public final Provider<FilterType> mFilterTypeProvider;

  public final Provider<CollectionInfo> mCollectionInfoProvider;

  /**
   * The providers are stored unchanged and none is called here, so building the factory triggers
   * no dependency creation and cannot fail on a missing value.
   */
  public FilterPresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<LoadFilterModelInteractor> mLoadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> mSaveFilterModelInteractorProvider,
      Provider<FiltersDynamicInteractor> mFiltersDynamicInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> mApplyDynamicFilterInteractorProvider,
      Provider<FilterUtils> mFilterUtilsProvider, Provider<Rocket> mRocketProvider,
      Provider<Integer> mScreenTypeProvider, Provider<Filter> mFilterProvider,
      Provider<FilterType> mFilterTypeProvider,
      Provider<CollectionInfo> mCollectionInfoProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mResultProvider = mResultProvider;
    this.mLoadFilterModelInteractorProvider = mLoadFilterModelInteractorProvider;
    this.mSaveFilterModelInteractorProvider = mSaveFilterModelInteractorProvider;
    this.mFiltersDynamicInteractorProvider = mFiltersDynamicInteractorProvider;
    this.mApplyDynamicFilterInteractorProvider = mApplyDynamicFilterInteractorProvider;
    this.mFilterUtilsProvider = mFilterUtilsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mScreenTypeProvider = mScreenTypeProvider;
    this.mFilterProvider = mFilterProvider;
    this.mFilterTypeProvider = mFilterTypeProvider;
    this.mCollectionInfoProvider = mCollectionInfoProvider;
  }

  @Override
  public FilterPresenterImpl get() {
    // Arguments are positional and must follow the FilterPresenterImpl constructor order, from
    // navigator to collection info. All thirteen types differ, so a reordering shows up as a
    // compile error instead of a value silently reaching the wrong parameter.
    return new FilterPresenterImpl(mNavigatorProvider.get(), mStringsProvider.get(), mResultProvider.get(), mLoadFilterModelInteractorProvider.get(), mSaveFilterModelInteractorProvider.get(), mFiltersDynamicInteractorProvider.get(), mApplyDynamicFilterInteractorProvider.get(), mFilterUtilsProvider.get(), mRocketProvider.get(), mScreenTypeProvider.get(), mFilterProvider.get(), mFilterTypeProvider.get(), mCollectionInfoProvider.get());
  }

  /**
   * Static entry point that forwards the thirteen providers in the same order to the constructor,
   * giving the same factory as calling it directly.
   */
  public static FilterPresenterImpl_Factory create(Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<LoadFilterModelInteractor> mLoadFilterModelInteractorProvider,
      Provider<SaveFilterModelInteractor> mSaveFilterModelInteractorProvider,
      Provider<FiltersDynamicInteractor> mFiltersDynamicInteractorProvider,
      Provider<ApplyDynamicFilterInteractor> mApplyDynamicFilterInteractorProvider,
      Provider<FilterUtils> mFilterUtilsProvider,
      Provider<Rocket> mRocketProvider,
      Provider<Integer> mScreenTypeProvider,
      Provider<Filter> mFilterProvider,
      Provider<FilterType> mFilterTypeProvider,
      Provider<CollectionInfo> mCollectionInfoProvider) {
    return new FilterPresenterImpl_Factory(mNavigatorProvider, mStringsProvider, mResultProvider, mLoadFilterModelInteractorProvider, mSaveFilterModelInteractorProvider, mFiltersDynamicInteractorProvider, mApplyDynamicFilterInteractorProvider, mFilterUtilsProvider, mRocketProvider, mScreenTypeProvider, mFilterProvider, mFilterTypeProvider, mCollectionInfoProvider);
  }
}
