/*
 * Supplies the settings presenter by returning what the SettingsPresenterImpl provider yields,
 * typed as SettingsPresenter.
 */
package ru.valvonex.client.tv.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.settings.SettingsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.settings.SettingsPresenterImpl;

public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  private final Provider<SettingsPresenterImpl> presenterProvider;

  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<SettingsPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The impl passes straight through with no module method in between; a null from the provider
    // throws NullPointerException with this message. Each get calls the provider again, so keeping
    // one instance is left to the wrapper, DoubleCheck in DaggerSettingsComponent.
    return Preconditions.checkNotNull(
        presenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
