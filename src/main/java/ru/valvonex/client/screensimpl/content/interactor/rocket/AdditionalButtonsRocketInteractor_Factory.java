/*
 * Dagger factory that builds AdditionalButtonsRocketInteractor from three providers: the Rocket,
 * the string resource wrapper and the content page. The container calls create once and then get
 * for each instance, or calls newInstance directly with objects it already holds.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
public final class AdditionalButtonsRocketInteractor_Factory implements Factory<AdditionalButtonsRocketInteractor> {
  /**
   * The providers themselves are stored, not their values, so each get call asks them again for
   * the objects to use.
   */
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mResourceWrapperProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public AdditionalButtonsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mResourceWrapperProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mResourceWrapperProvider = mResourceWrapperProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public AdditionalButtonsRocketInteractor get() {
    // Arguments follow the interactor constructor's order: rocket, resource wrapper, content page.
    return newInstance(mRocketProvider.get(), mResourceWrapperProvider.get(), mRocketContentPageProvider.get());
  }

  public static AdditionalButtonsRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mResourceWrapperProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    return new AdditionalButtonsRocketInteractor_Factory(mRocketProvider, mResourceWrapperProvider, mRocketContentPageProvider);
  }

  /**
   * Each call constructs a new interactor, and nothing is cached here.
   */
  public static AdditionalButtonsRocketInteractor newInstance(Rocket mRocket,
      StringResourceWrapper mResourceWrapper, RocketContentPage mRocketContentPage) {
    return new AdditionalButtonsRocketInteractor(mRocket, mResourceWrapper, mRocketContentPage);
  }
}
