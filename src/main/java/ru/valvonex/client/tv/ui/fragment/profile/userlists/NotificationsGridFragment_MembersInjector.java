/*
 * Sets a NotificationsGridFragment's presenter field from a single provider, asking it for a value
 * on every injectMembers call. The fragment must be injected before it reads that field.
 */
package ru.valvonex.client.tv.ui.fragment.profile.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profile.userlists.NotificationsPresenter;

@DaggerGenerated
@QualifierMetadata
public final class NotificationsGridFragment_MembersInjector implements MembersInjector<NotificationsGridFragment> {
  public final Provider<NotificationsPresenter> mPresenterProvider;

  public NotificationsGridFragment_MembersInjector(
      Provider<NotificationsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NotificationsGridFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
