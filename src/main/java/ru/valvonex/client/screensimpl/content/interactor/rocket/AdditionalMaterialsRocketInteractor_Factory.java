/*
 * Dagger factory for AdditionalMaterialsRocketInteractor, whose dependencies are the Rocket, the
 * content page and a ContentRocketInteractor. create wraps the three providers once. Each get then
 * reads every provider and passes the values through newInstance to the constructor, so
 * construction takes the same path whether the container goes through get or calls newInstance
 * itself.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class AdditionalMaterialsRocketInteractor_Factory implements Factory<AdditionalMaterialsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  /**
   * The interactor depends on ContentRocketInteractor, so that type is read from this provider
   * before the interactor can be built.
   */
  public final Provider<ContentRocketInteractor> mContentRocketInteractorProvider;

  public AdditionalMaterialsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider,
      Provider<ContentRocketInteractor> mContentRocketInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
    this.mContentRocketInteractorProvider = mContentRocketInteractorProvider;
  }

  @Override
  public AdditionalMaterialsRocketInteractor get() {
    // Providers are read in constructor order: rocket, content page, content interactor.
    return newInstance(mRocketProvider.get(), mRocketContentPageProvider.get(), mContentRocketInteractorProvider.get());
  }

  public static AdditionalMaterialsRocketInteractor_Factory create(
      Provider<Rocket> mRocketProvider, Provider<RocketContentPage> mRocketContentPageProvider,
      Provider<ContentRocketInteractor> mContentRocketInteractorProvider) {
    return new AdditionalMaterialsRocketInteractor_Factory(mRocketProvider, mRocketContentPageProvider, mContentRocketInteractorProvider);
  }

  /**
   * Builds a fresh instance on every call, and nothing is cached.
   */
  public static AdditionalMaterialsRocketInteractor newInstance(Rocket mRocket,
      RocketContentPage mRocketContentPage, ContentRocketInteractor mContentRocketInteractor) {
    return new AdditionalMaterialsRocketInteractor(mRocket, mRocketContentPage, mContentRocketInteractor);
  }
}
