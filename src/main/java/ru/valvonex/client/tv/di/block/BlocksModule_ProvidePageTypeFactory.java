package ru.valvonex.client.tv.di.block;

import dagger.internal.Factory;

/**
 * Provides page type for which this blocks screen is built
 *
 *
 * @see Factory
 */
public final class BlocksModule_ProvidePageTypeFactory implements Factory<Integer> {
  private final BlocksModule module;

  public BlocksModule_ProvidePageTypeFactory(BlocksModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Boxes the page type fixed at module construction on every call.
    return module.mPageType;
  }
}
