/*
 * Injects the presenter into a TrialNotAvailableFragment by calling get() on the stored provider
 * each time injectMembers runs and assigning the value to mPresenter.
 */
package ru.valvonex.client.tv.ui.fragment.subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.subscription.TrialNotAvailablePresenter;

@QualifierMetadata
@DaggerGenerated
public final class TrialNotAvailableFragment_MembersInjector implements MembersInjector<TrialNotAvailableFragment> {
  public final Provider<TrialNotAvailablePresenter> mPresenterProvider;

  /**
   * Keeps the provider without calling it, so the presenter is not created until injection.
   */
  public TrialNotAvailableFragment_MembersInjector(
      Provider<TrialNotAvailablePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TrialNotAvailableFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
