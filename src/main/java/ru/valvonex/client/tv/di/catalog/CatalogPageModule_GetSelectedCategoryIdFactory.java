/*
 * Factory that boxes the module's selected category id. DaggerCatalogPageComponent wraps it in
 * DoubleCheck, so each component reads it once.
 */
package ru.valvonex.client.tv.di.catalog;

import dagger.internal.Factory;

public final class CatalogPageModule_GetSelectedCategoryIdFactory implements Factory<Integer> {
  private final CatalogPageModule module;

  public CatalogPageModule_GetSelectedCategoryIdFactory(CatalogPageModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.mSelectedCategoryId;
  }
}
