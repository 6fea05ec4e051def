/*
 * Dagger factory for LongClickContentRocketSectionInteractor, whose only dependency is a Rocket
 * provider. Each get() asks that provider once and returns a new interactor built from the result,
 * so repeated calls yield separate instances.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LongClickContentRocketSectionInteractor_Factory implements Factory<LongClickContentRocketSectionInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public LongClickContentRocketSectionInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public LongClickContentRocketSectionInteractor get() {
    return new LongClickContentRocketSectionInteractor(mRocketProvider.get());
  }
}
