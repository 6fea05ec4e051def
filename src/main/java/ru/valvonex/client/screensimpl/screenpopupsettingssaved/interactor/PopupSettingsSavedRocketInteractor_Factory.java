/*
 * Builds a PopupSettingsSavedRocketInteractor from a Rocket and a StringResourceWrapper, both held
 * as providers from construction onward. Each get call queries the two providers once and passes
 * their values into a new interactor. This interactor type is one of the inputs to the
 * settings-saved presenter's factory.
 */
package ru.valvonex.client.screensimpl.screenpopupsettingssaved.interactor;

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
public final class PopupSettingsSavedRocketInteractor_Factory implements Factory<PopupSettingsSavedRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupSettingsSavedRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupSettingsSavedRocketInteractor get() {
    // Rocket goes first and strings second, so this order has to track the interactor
    // constructor's parameter list.
    return new PopupSettingsSavedRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
