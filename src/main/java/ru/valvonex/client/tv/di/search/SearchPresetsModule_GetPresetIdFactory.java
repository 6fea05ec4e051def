/*
 * Supplies the preset id held by a SearchPresetsModule, autoboxing the final int on each get(), so
 * every call yields the same value.
 */
package ru.valvonex.client.tv.di.search;

import dagger.internal.Factory;

public final class SearchPresetsModule_GetPresetIdFactory implements Factory<Integer> {
  private final SearchPresetsModule module;

  @Override
  public final Integer get() {
    return module.mPresetId;
  }

  public SearchPresetsModule_GetPresetIdFactory(SearchPresetsModule module) {
    this.module = module;
  }
}
