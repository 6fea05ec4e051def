/*
 * Dagger injector that sets the mPresenter field of PlayerProblemsQrCodeFragment from the provider
 * given to its constructor.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenter;

@DaggerGenerated
@QualifierMetadata
public final class PlayerProblemsQrCodeFragment_MembersInjector implements MembersInjector<PlayerProblemsQrCodeFragment> {
  public final Provider<PlayerProblemsQrCodePresenter> mPresenterProvider;

  public PlayerProblemsQrCodeFragment_MembersInjector(
      Provider<PlayerProblemsQrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayerProblemsQrCodeFragment instance) {
    // Calls get() on each injection, so whether fragments share a presenter depends on the scope
    // of the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
