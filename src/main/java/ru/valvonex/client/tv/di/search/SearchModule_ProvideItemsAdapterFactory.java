/*
 * Builds the ArrayObjectAdapter for search items, backed by a DefaultListRowPresenter, when
 * dependency injection asks for one.
 */
package ru.valvonex.client.tv.di.search;

import androidx.leanback.widget.ArrayObjectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valvonex.client.tv.redesign.ui.components.rows.common.DefaultListRowPresenter;

public final class SearchModule_ProvideItemsAdapterFactory implements Factory<ArrayObjectAdapter> {
  private final SearchModule module;

  public SearchModule_ProvideItemsAdapterFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayObjectAdapter get() {
    return Preconditions.checkNotNull(new ArrayObjectAdapter(new DefaultListRowPresenter()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
