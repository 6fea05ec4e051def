/*
 * Dagger factory that builds a new PagesUtils on each get(), from the current string resources.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesUtils_Factory implements Factory<PagesUtils> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public PagesUtils_Factory(Provider<StringResourceWrapper> mStringsProvider) {
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public PagesUtils get() {
    return new PagesUtils(mStringsProvider.get());
  }
}
