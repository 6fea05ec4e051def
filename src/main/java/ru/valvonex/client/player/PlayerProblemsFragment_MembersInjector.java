/*
 * Dagger members injector that fills the presenter field of an already constructed
 * PlayerProblemsFragment from a provider given at construction; injectMembers has to run before
 * the fragment first reads that field.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenter;

@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsFragment_MembersInjector implements MembersInjector<PlayerProblemsFragment> {
  public final Provider<PlayerProblemsPresenter> mPresenterProvider;

  public PlayerProblemsFragment_MembersInjector(
      Provider<PlayerProblemsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayerProblemsFragment instance) {
    // The provider is asked again on each call, so fragments share one presenter only if that
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
