/*
 * Gives a SettingsFragment its presenter: the constructor keeps one provider, and injectMembers
 * calls its get() and writes the result into mPresenter.
 */
package ru.valvonex.client.tv.ui.fragment.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.settings.SettingsPresenter;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public final Provider<SettingsPresenter> mPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Each call asks the provider anew, so injecting twice may replace the presenter with a
   * different object.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
