/*
 * Supplies ShareContentRocketInteractor objects to Dagger. Unlike the sibling factories it takes
 * three providers: besides the Rocket and RocketContentPage it needs a
 * ContentBackgroundRocketInteractor, so building one interactor pulls in another. Each get() reads
 * all three providers in field order and passes the values to newInstance, which calls the
 * constructor.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@DaggerGenerated
public final class ShareContentRocketInteractor_Factory implements Factory<ShareContentRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mContentPageProvider;

  /**
   * Resolved again on each get(), so the share interactor holds whatever instance this provider
   * returns at that moment.
   */
  public final Provider<ContentBackgroundRocketInteractor> mContentBackgroundRocketInteractorProvider;

  public ShareContentRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mContentPageProvider,
      Provider<ContentBackgroundRocketInteractor> mContentBackgroundRocketInteractorProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mContentPageProvider = mContentPageProvider;
    this.mContentBackgroundRocketInteractorProvider = mContentBackgroundRocketInteractorProvider;
  }

  @Override
  public ShareContentRocketInteractor get() {
    return newInstance(mRocketProvider.get(), mContentPageProvider.get(), mContentBackgroundRocketInteractorProvider.get());
  }

  public static ShareContentRocketInteractor_Factory create(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mContentPageProvider,
      Provider<ContentBackgroundRocketInteractor> mContentBackgroundRocketInteractorProvider) {
    return new ShareContentRocketInteractor_Factory(mRocketProvider, mContentPageProvider, mContentBackgroundRocketInteractorProvider);
  }

  /**
   * Used by get(), and usable directly when all three dependencies are already at hand. No
   * provider is touched on this path.
   */
  public static ShareContentRocketInteractor newInstance(Rocket mRocket,
      RocketContentPage mContentPage,
      ContentBackgroundRocketInteractor mContentBackgroundRocketInteractor) {
    return new ShareContentRocketInteractor(mRocket, mContentPage, mContentBackgroundRocketInteractor);
  }
}
