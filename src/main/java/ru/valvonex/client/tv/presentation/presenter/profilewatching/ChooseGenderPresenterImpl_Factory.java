/*
 * Creates a ChooseGenderPresenterImpl from four injected providers, asking each of them for a
 * value again whenever get() is called.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.profilewatching.ChildSettingsData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ChooseGenderPresenterImpl_Factory implements Provider {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ChildSettingsData> mChildSettingsDataProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public ChooseGenderPresenterImpl_Factory(Provider<Navigator> pNavigatorProvider,
      Provider<ChildSettingsData> pChildSettingsDataProvider,
      Provider<StringResourceWrapper> pStringsProvider, Provider<Rocket> pRocketProvider) {
    mNavigatorProvider = pNavigatorProvider;
    mChildSettingsDataProvider = pChildSettingsDataProvider;
    mStringsProvider = pStringsProvider;
    mRocketProvider = pRocketProvider;
  }

  @Override
  public final Object get() {
    // Each call queries the navigator, child settings, strings and Rocket providers in that order
    // and returns a new presenter typed as Object, so callers cast it. Whether presenters share
    // one child settings object depends on the provider given.
    return new ChooseGenderPresenterImpl(mNavigatorProvider.get(), mChildSettingsDataProvider.get(), mStringsProvider.get(), mRocketProvider.get());
  }
}
