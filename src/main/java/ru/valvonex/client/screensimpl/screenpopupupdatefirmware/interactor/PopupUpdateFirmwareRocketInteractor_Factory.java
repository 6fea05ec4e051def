/*
 * Dagger Factory for PopupUpdateFirmwareRocketInteractor that stores a Rocket provider and a
 * string-resource provider and combines one value from each into a new interactor on every get()
 * call.
 */
package ru.valvonex.client.screensimpl.screenpopupupdatefirmware.interactor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PopupUpdateFirmwareRocketInteractor_Factory implements Factory<PopupUpdateFirmwareRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupUpdateFirmwareRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupUpdateFirmwareRocketInteractor get() {
    // Rocket comes first and strings second, matching the interactor's constructor; both providers
    // are asked afresh each time, so any scoping lives in their bindings.
    return new PopupUpdateFirmwareRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
