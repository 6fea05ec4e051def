/*
 * Hands out the LoaderInfo that CatalogModule built in its constructor: the same object on every
 * get(), or a NullPointerException if that field is null.
 */
package ru.valvonex.client.tv.di.page.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.modelrepository.LoaderInfo;

public final class CatalogModule_ProvideLoaderInfoFactory implements Factory<LoaderInfo> {
  private final CatalogModule module;

  public CatalogModule_ProvideLoaderInfoFactory(CatalogModule module) {
    this.module = module;
  }

  @Override
  public final LoaderInfo get() {
    return Preconditions.checkNotNull(
        module.mLoaderInfo, "Cannot return null from a non-@Nullable @Provides method");
  }
}
