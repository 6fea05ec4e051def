/*
 * Dagger members injector that writes a PlayerProblemsResultFragment's presenter field from the
 * provider stored at construction; the field is assigned only when injectMembers runs, so the
 * fragment must be injected before it uses it.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenter;

@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsResultFragment_MembersInjector implements MembersInjector<PlayerProblemsResultFragment> {
  public final Provider<PlayerProblemsResultPresenter> mPresenterProvider;

  public PlayerProblemsResultFragment_MembersInjector(
      Provider<PlayerProblemsResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayerProblemsResultFragment instance) {
    // Each injection calls get anew, so repeated injection may replace the presenter with a
    // different instance unless the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
