/*
 * Creates WatchHistoryCardPresenter objects for the Dagger-generated graph by keeping a Context
 * provider and a StringResourceWrapper provider and combining their values in get().
 */
package ru.valvonex.client.tv.ui.components.presenter.userlists;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchHistoryCardPresenter_Factory implements Factory<WatchHistoryCardPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public WatchHistoryCardPresenter_Factory(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contextProvider = contextProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Each call constructs a separate presenter, reading the context provider before the strings
   * provider, in the same order as the presenter constructor's parameters.
   */
  @Override public WatchHistoryCardPresenter get() {
    return new WatchHistoryCardPresenter(contextProvider.get(), stringsProvider.get());
  }
}
