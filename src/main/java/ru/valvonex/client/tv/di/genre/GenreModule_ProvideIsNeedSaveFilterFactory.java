/*
 * Hands Dagger the genre module's mIsNeedToSaveFilter flag, read from the field on every get, so
 * it reflects the field at call time.
 */
package ru.valvonex.client.tv.di.genre;

import dagger.internal.Factory;

public final class GenreModule_ProvideIsNeedSaveFilterFactory implements Factory<Boolean> {
  private final GenreModule module;

  public GenreModule_ProvideIsNeedSaveFilterFactory(GenreModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return module.mIsNeedToSaveFilter;
  }
}
