/*
 * Dagger members injector for BundlesFragment: the constructor stores one provider per injected
 * field, and each injectMembers call asks every provider for a value and writes it into the
 * matching field of the given fragment. The providers never change after construction, so one
 * injector can serve several fragment instances.
 */
package ru.valvonex.client.tv.ui.fragment.bundles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.arch.uicomponent.selector.PosterPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenter;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class BundlesFragment_MembersInjector implements MembersInjector<BundlesFragment> {
  public final Provider<BundlesPresenter> mBundlesPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider;

  public BundlesFragment_MembersInjector(Provider<BundlesPresenter> mBundlesPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<PosterPresenterSelector> mPosterPresenterSelectorProvider) {
    this.mBundlesPresenterProvider = mBundlesPresenterProvider;
    this.mStringsProvider = mStringsProvider;
    this.mPosterPresenterSelectorProvider = mPosterPresenterSelectorProvider;
  }

  @Override
  public void injectMembers(BundlesFragment instance) {
    // These are plain field writes, so the target fields must be non-private and visible from this
    // package. Each get() runs once per injection.
    instance.mBundlesPresenter = mBundlesPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mPosterPresenterSelector = mPosterPresenterSelectorProvider.get();
  }
}
