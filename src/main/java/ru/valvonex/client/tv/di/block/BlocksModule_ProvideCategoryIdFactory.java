/*
 * Returns the module's category id, autoboxed from an int to an Integer on each get, so it never
 * yields null.
 */
package ru.valvonex.client.tv.di.block;

import dagger.internal.Factory;

/**
 * Provides screen category id
 * @see Factory
 */
public final class BlocksModule_ProvideCategoryIdFactory implements Factory<Integer> {
  private final BlocksModule module;

  public BlocksModule_ProvideCategoryIdFactory(BlocksModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.mCategoryId;
  }
}
