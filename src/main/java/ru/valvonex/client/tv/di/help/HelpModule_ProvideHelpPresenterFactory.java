/*
 * Exposes the HelpPresenterImpl from the given provider as a HelpPresenter and refuses null. It
 * adds no caching, and the component wraps it in DoubleCheck so that only one presenter is built.
 */
package ru.valvonex.client.tv.di.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.help.HelpPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.help.HelpPresenterImpl;

public final class HelpModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final HelpModule module;

  private final Provider<HelpPresenterImpl> helpPresenterProvider;

  public HelpModule_ProvideHelpPresenterFactory(
      HelpModule module, Provider<HelpPresenterImpl> helpPresenterProvider) {
    this.module = module;
    this.helpPresenterProvider = helpPresenterProvider;
  }

  @Override
  public HelpPresenter get() {
    return Preconditions.checkNotNull(
        helpPresenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
