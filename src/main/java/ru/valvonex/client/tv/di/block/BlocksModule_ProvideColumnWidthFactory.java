package ru.valvonex.client.tv.di.block;

import dagger.internal.Factory;

/**
 * Provides column width of screen blocks
 * @see Factory
 */
public final class BlocksModule_ProvideColumnWidthFactory implements Factory<Integer> {
  private final BlocksModule module;

  public BlocksModule_ProvideColumnWidthFactory(BlocksModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Boxes the width fixed at module construction on every call.
    return module.mColumnWidth;
  }
}
