/*
 * Dagger factory that builds a PagesRocketSender from a Rocket, string resources, the page type
 * and PagesUtils. The providers are resolved only when get() is called.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesRocketSender_Factory implements Factory<PagesRocketSender> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<StringResourceWrapper> resourceWrapperProvider;

  /**
   * Supplies the page type that the sender's constructor receives as its Named("PageType") int.
   */
  public final Provider<Integer> pageTypeProvider;

  public final Provider<PagesUtils> pagesUtilsProvider;

  public PagesRocketSender_Factory(Provider<Rocket> rocketProvider,
      Provider<StringResourceWrapper> resourceWrapperProvider,
      Provider<Integer> pageTypeProvider, Provider<PagesUtils> pagesUtilsProvider) {
    this.rocketProvider = rocketProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.pageTypeProvider = pageTypeProvider;
    this.pagesUtilsProvider = pagesUtilsProvider;
  }

  @Override
  public PagesRocketSender get() {
    // Makes a new sender on each call. The sender keeps page state in its fields, so two instances
    // do not share a loaded page.
    return new PagesRocketSender(rocketProvider.get(), resourceWrapperProvider.get(), pageTypeProvider.get(), pagesUtilsProvider.get());
  }
}
