/*
 * Builds PopupDeleteProfileRocketInteractor objects for Dagger. It keeps the Rocket and
 * StringResourceWrapper providers in fields and asks both for a value only when get() runs.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupDeleteProfileRocketInteractor_Factory implements Factory<PopupDeleteProfileRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public PopupDeleteProfileRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PopupDeleteProfileRocketInteractor get() {
    // Argument order must match the interactor's constructor, with Rocket first and strings
    // second. Each call returns a new instance rather than a cached one.
    return new PopupDeleteProfileRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
