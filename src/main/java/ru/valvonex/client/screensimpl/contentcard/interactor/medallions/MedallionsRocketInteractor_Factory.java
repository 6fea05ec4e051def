/*
 * Dagger factory for MedallionsRocketInteractor, which receives a Rocket, a
 * ContentCardRocketInteractor, the medallion and match data interactors, and a
 * StringResourceWrapper. The constructor only records the five providers, and get() resolves each
 * one once and forwards the results by position. StringResourceWrapper also feeds
 * MedallionsStateInteractor in its factory here, and MatchDataInteractor also feeds
 * MedallionsDataInteractor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MedallionsRocketInteractor_Factory implements Factory<MedallionsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<MedallionsDataInteractor> mDataInteractorProvider;

  public final Provider<MatchDataInteractor> mMatchDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public MedallionsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<MedallionsDataInteractor> mDataInteractorProvider,
      Provider<MatchDataInteractor> mMatchDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.rocketProvider = rocketProvider;
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mMatchDataInteractorProvider = mMatchDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final MedallionsRocketInteractor get() {
    // Resolution follows the argument list, Rocket first and strings last. Each call returns a new
    // interactor, but whether the Rocket is shared across calls rests on its provider.
    return new MedallionsRocketInteractor(rocketProvider.get(), contentCardRocketInteractorProvider.get(), mDataInteractorProvider.get(), mMatchDataInteractorProvider.get(), mStringsProvider.get());
  }
}
