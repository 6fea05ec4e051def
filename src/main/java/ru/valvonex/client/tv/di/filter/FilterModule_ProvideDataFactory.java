/*
 * Supplies the filter list held in the module's mFiltersList field to Dagger. get reads that field
 * on each call and throws NullPointerException with the shown message if it is null.
 */
package ru.valvonex.client.tv.di.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import ru.valvonex.client.tv.redesign.ui.fragment.filters.FiltersListModel;

public final class FilterModule_ProvideDataFactory implements Factory<List<FiltersListModel>> {
  private final FilterModule module;

  public FilterModule_ProvideDataFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  public final List<FiltersListModel> get() {
    return Preconditions.checkNotNull(
        module.mFiltersList, "Cannot return null from a non-@Nullable @Provides method");
  }

}
