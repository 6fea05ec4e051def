/*
 * Exposes PlayerServiceModule.provideProfitPiviRequester as a Dagger Factory; get() forwards to
 * the static method, so each request calls the module again and any caching is the module's own.
 */
package ru.valvonex.appcore.providermodule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.pivi.ProfitPiviRequester;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerServiceModule_ProvideProfitPiviRequesterFactory implements Factory<ProfitPiviRequester> {
  private final PlayerServiceModule module;

  private PlayerServiceModule_ProvideProfitPiviRequesterFactory(PlayerServiceModule module) {
    this.module = module;
  }

  @Override
  public ProfitPiviRequester get() {
    return provideProfitPiviRequester(module);
  }

  public static PlayerServiceModule_ProvideProfitPiviRequesterFactory create(
      PlayerServiceModule module) {
    return new PlayerServiceModule_ProvideProfitPiviRequesterFactory(module);
  }

  /**
   * Static so component code can call the module directly without building this factory; a null
   * result throws NullPointerException.
   */
  public static ProfitPiviRequester provideProfitPiviRequester(PlayerServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfitPiviRequester());
  }
}
