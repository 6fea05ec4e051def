/*
 * Implements Dagger's MembersInjector for BroadcastPlayerFragment with a single Provider, whose
 * get result is written into the fragment's player presenter field on every injectMembers call.
 */
package ru.valvonex.client.tv.ui.fragment.sport.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.sport.BroadcastPlayerPresenter;

@QualifierMetadata
@DaggerGenerated
public final class BroadcastPlayerFragment_MembersInjector implements MembersInjector<BroadcastPlayerFragment> {
  public final Provider<BroadcastPlayerPresenter> mPlayerPresenterProvider;

  public BroadcastPlayerFragment_MembersInjector(
      Provider<BroadcastPlayerPresenter> mPlayerPresenterProvider) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
  }

  @Override
  public void injectMembers(BroadcastPlayerFragment instance) {
    // Calling this again replaces the earlier presenter reference in the fragment.
    instance.mPlayerPresenter = mPlayerPresenterProvider.get();
  }
}
