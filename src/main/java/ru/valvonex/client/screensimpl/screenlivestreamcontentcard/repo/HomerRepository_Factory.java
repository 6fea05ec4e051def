/*
 * Supplies HomerRepository instances, each built around the HomerPiviRequesterV2 obtained from the
 * stored provider at the moment get() is called.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.HomerPiviRequesterV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomerRepository_Factory implements Factory<HomerRepository> {
  public final Provider<HomerPiviRequesterV2> homerPiviRequesterProvider;

  public HomerRepository_Factory(Provider<HomerPiviRequesterV2> homerPiviRequesterProvider) {
    this.homerPiviRequesterProvider = homerPiviRequesterProvider;
  }

  @Override
  public HomerRepository get() {
    // A new repository is created on every call, and this class keeps no reference to it.
    return new HomerRepository(homerPiviRequesterProvider.get());
  }
}
