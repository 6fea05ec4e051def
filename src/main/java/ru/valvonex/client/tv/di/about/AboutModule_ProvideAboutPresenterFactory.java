/*
 * Supplies the About screen's presenter under its AboutPresenter interface by taking an instance
 * from the AboutPresenterImpl provider given at construction, asking that provider again on each
 * get call.
 */
package ru.valvonex.client.tv.di.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.about.AboutPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.about.AboutPresenterImpl;

public final class AboutModule_ProvideAboutPresenterFactory implements Factory<AboutPresenter> {
  private final AboutModule module;
  private final Provider<AboutPresenterImpl> aboutPresenterProvider;

  public AboutModule_ProvideAboutPresenterFactory(AboutModule module, Provider<AboutPresenterImpl> aboutPresenterProvider) {
    this.module = module;
    this.aboutPresenterProvider = aboutPresenterProvider;
  }

  @Override
  public AboutPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
    // implementation provider returns null.
    return Preconditions.checkNotNull(
        aboutPresenterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
