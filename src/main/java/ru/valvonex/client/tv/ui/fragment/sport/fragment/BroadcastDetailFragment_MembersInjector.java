/*
 * Implements Dagger's MembersInjector for BroadcastDetailFragment, using five Providers. The
 * constructor keeps them in the fields below. injectMembers pulls one value from each into the
 * fragment's presenter, time provider, loading presenter selector, subscription controller and
 * string wrapper fields, in that order.
 */
package ru.valvonex.client.tv.ui.fragment.sport.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.arch.uicomponent.selector.LoadingPresenterSelector;
import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastDetailPresenter;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class BroadcastDetailFragment_MembersInjector implements MembersInjector<BroadcastDetailFragment> {
  public final Provider<BroadcastDetailPresenter> mPresenterProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix; it is still a Provider, and its
   * get supplies the fragment's TimeProvider.
   */
  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public BroadcastDetailFragment_MembersInjector(
      Provider<BroadcastDetailPresenter> mPresenterProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<LoadingPresenterSelector> mLoadingPresenterSelectorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTimeProvider = mTimeProvider;
    this.mLoadingPresenterSelectorProvider = mLoadingPresenterSelectorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public void injectMembers(BroadcastDetailFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
    // The same name appears on both sides: the right side is this injector's Provider field, the
    // left side is the fragment's TimeProvider field.
    instance.mTimeProvider = mTimeProvider.get();
    instance.mLoadingPresenterSelector = mLoadingPresenterSelectorProvider.get();
    instance.mSubscriptionController = mSubscriptionControllerProvider.get();
    instance.mStrings = mStringsProvider.get();
  }
}
