/*
 * Supplies a ManagingSubscriptionFragment with its presenter; the constructor keeps a single
 * provider, and injectMembers reads it once per call and stores the value in
 * mSubscriptionPresenter.
 */
package ru.valvonex.client.tv.ui.fragment.subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.subscription.ManagingSubscriptionPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ManagingSubscriptionFragment_MembersInjector implements MembersInjector<ManagingSubscriptionFragment> {
  public final Provider<ManagingSubscriptionPresenter> mSubscriptionPresenterProvider;

  public ManagingSubscriptionFragment_MembersInjector(
      Provider<ManagingSubscriptionPresenter> mSubscriptionPresenterProvider) {
    this.mSubscriptionPresenterProvider = mSubscriptionPresenterProvider;
  }

  /**
   * The fragment must be non-null and its field writable from this package; no other part of the
   * fragment is touched.
   */
  @Override
  public void injectMembers(ManagingSubscriptionFragment instance) {
    instance.mSubscriptionPresenter = mSubscriptionPresenterProvider.get();
  }
}
