/*
 * Produces a new ContentBackgroundRocketInteractor on every get() call, pulling its Rocket and
 * RocketContentPage from the two providers set at construction.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentBackgroundRocketInteractor_Factory implements Factory<ContentBackgroundRocketInteractor> {
  /**
   * Both providers are final and set once. get() resolves them again on every call, so each
   * interactor gets whatever the providers hand out at that moment.
   */
  public final Provider<Rocket> mRocketProvider;

  public final Provider<RocketContentPage> mRocketContentPageProvider;

  public ContentBackgroundRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<RocketContentPage> mRocketContentPageProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mRocketContentPageProvider = mRocketContentPageProvider;
  }

  @Override
  public ContentBackgroundRocketInteractor get() {
    return new ContentBackgroundRocketInteractor(mRocketProvider.get(), mRocketContentPageProvider.get());
  }
}
