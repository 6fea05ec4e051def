/*
 * Supplies HomerContentCardButtonsRepository objects through Dagger's Factory interface. It pairs
 * a VersionInfoProvider.Runner provider with a HomerPiviRequester provider. Each get() pulls one
 * value from each and hands them to a newly constructed repository.
 */
package ru.valvonex.client.screensimpl.contentcard.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.pivi.HomerPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomerContentCardButtonsRepository_Factory implements Factory<HomerContentCardButtonsRepository> {
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;

  public final Provider<HomerPiviRequester> mHomerPiviRequesterProvider;

  public HomerContentCardButtonsRepository_Factory(
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<HomerPiviRequester> mHomerPiviRequesterProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mHomerPiviRequesterProvider = mHomerPiviRequesterProvider;
  }

  @Override
  public HomerContentCardButtonsRepository get() {
    // The version runner is requested first, then the requester. If either provider throws, no
    // repository is built, and a failure in the first means the requester is never asked.
    return new HomerContentCardButtonsRepository(mVersionInfoProvider.get(), mHomerPiviRequesterProvider.get());
  }
}
