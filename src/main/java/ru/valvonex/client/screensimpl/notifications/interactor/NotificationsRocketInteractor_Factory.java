/*
 * Dagger factory that creates a NotificationsRocketInteractor from a Rocket provider and a
 * StringResourceWrapper provider, with both lookups deferred to get().
 */
package ru.valvonex.client.screensimpl.notifications.interactor;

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
public final class NotificationsRocketInteractor_Factory implements Factory<NotificationsRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public NotificationsRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public NotificationsRocketInteractor get() {
    // Each call makes a new interactor, so any state it holds belongs to that instance. The Rocket
    // and string wrapper are whatever objects the providers return.
    return new NotificationsRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
