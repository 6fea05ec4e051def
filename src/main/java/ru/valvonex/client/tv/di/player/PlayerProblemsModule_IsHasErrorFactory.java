/*
 * Supplies the module's error flag, boxing the primitive boolean into a Boolean for the Factory
 * interface. No null check is needed because the module method returns a primitive, and each get()
 * calls the module again without caching.
 */
package ru.valvonex.client.tv.di.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("ALL")
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayerProblemsModule_IsHasErrorFactory implements Factory<Boolean> {
  private final PlayerProblemsModule module;

  public PlayerProblemsModule_IsHasErrorFactory(PlayerProblemsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return isHasError(module);
  }

  public static PlayerProblemsModule_IsHasErrorFactory create(PlayerProblemsModule module) {
    return new PlayerProblemsModule_IsHasErrorFactory(module);
  }

  public static boolean isHasError(PlayerProblemsModule instance) {
    return instance.isHasError();
  }
}
