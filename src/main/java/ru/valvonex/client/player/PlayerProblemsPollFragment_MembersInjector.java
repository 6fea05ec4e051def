/*
 * Dagger members injector that sets the presenter field of an existing PlayerProblemsPollFragment
 * from the provider stored at construction; the fragment's presenter stays unset until
 * injectMembers has been called on it.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenter;

@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsPollFragment_MembersInjector implements MembersInjector<PlayerProblemsPollFragment> {
  public final Provider<PlayerProblemsPollPresenter> mPresenterProvider;

  public PlayerProblemsPollFragment_MembersInjector(
      Provider<PlayerProblemsPollPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayerProblemsPollFragment instance) {
    // Resolved per call rather than cached here, so whether poll fragments share a presenter
    // depends only on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
