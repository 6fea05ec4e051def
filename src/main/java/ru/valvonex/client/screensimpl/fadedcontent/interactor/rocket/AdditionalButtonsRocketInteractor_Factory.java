/*
 * Supplies AdditionalButtonsRocketInteractor instances. get() pulls a Rocket, a string resource
 * wrapper and a RocketContentPage from the three stored providers and passes them to the
 * constructor. Nothing is built or cached until get() is called, and each call makes a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalButtonsRocketInteractor_Factory implements Factory<AdditionalButtonsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  // Sits between the other two providers because the constructor takes the resource wrapper
  // second.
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
    // Providers are queried in the same order as the constructor parameters.
    return new AdditionalButtonsRocketInteractor(mRocketProvider.get(), mResourceWrapperProvider.get(), mRocketContentPageProvider.get());
  }
}
