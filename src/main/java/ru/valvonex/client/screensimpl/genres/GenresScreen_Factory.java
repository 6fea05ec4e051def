/*
 * Builds GenresScreen instances for Dagger using only the no-argument constructor; get() keeps no
 * cache, so two calls give two distinct screen objects.
 */
package ru.valvonex.client.screensimpl.genres;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GenresScreen_Factory implements Factory<GenresScreen> {
  @Override
  public GenresScreen get() {
    return new GenresScreen();
  }

  public static final class InstanceHolder {
    private static final GenresScreen_Factory INSTANCE = new GenresScreen_Factory();

    private InstanceHolder() {}
  }
}
