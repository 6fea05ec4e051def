/*
 * Fills six fields of a CollectionFragment: its presenter, string resources, poster and loading
 * presenter selectors, the long-tap guide controller and the columns count helper. Every provider
 * is kept from construction and asked once per injectMembers call, in a fixed order.
 */
package ru.valvonex.client.tv.ui.fragment.collections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenter;
import ru.valvonex.client.tv.ui.utils.LongTapGuideController;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  public final Provider<CollectionPresenter> mPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<LongTapGuideController> mLongTapGuideControllerProvider;

  public final Provider<ColumnsCountHelper> mColumnsCountHelperProvider;

  /**
   * Each argument has a distinct Provider type argument, so passing two of them in swapped
   * positions fails to compile instead of mixing up dependencies.
   */
  public CollectionFragment_MembersInjector(Provider<CollectionPresenter> mPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<LongTapGuideController> mLongTapGuideControllerProvider,
      Provider<ColumnsCountHelper> mColumnsCountHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mStringsProvider = mStringsProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mLongTapGuideControllerProvider = mLongTapGuideControllerProvider;
    this.mColumnsCountHelperProvider = mColumnsCountHelperProvider;
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // Assignments run top to bottom with one get() each; if any get() throws, the fields before it
    // already hold new values and the ones after it stay unchanged.
    instance.mPresenter = mPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mLongTapGuideController = mLongTapGuideControllerProvider.get();
    instance.mColumnsCountHelper = mColumnsCountHelperProvider.get();
  }
}
