/*
 * Supplies a new SendPlayerPollUseCase to the Dagger graph on each get() call. It uses three
 * providers: a Rocket, a ConnectionController and a StringResourceWrapper. The constructor only
 * keeps references to these providers, so no dependency is resolved until get() runs.
 */
package ru.valvonex.client.tv.domain.usecase.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPlayerPollUseCase_Factory implements Factory<SendPlayerPollUseCase> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public SendPlayerPollUseCase_Factory(Provider<Rocket> mRocketProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final SendPlayerPollUseCase get() {
    // Providers are queried left to right in constructor order. Reordering these arguments would
    // need a matching change to SendPlayerPollUseCase's constructor, because the three types
    // differ and a mismatch would not compile.
    return new SendPlayerPollUseCase(
        mRocketProvider.get(), mConnectionControllerProvider.get(), mStringsProvider.get());
  }
}
