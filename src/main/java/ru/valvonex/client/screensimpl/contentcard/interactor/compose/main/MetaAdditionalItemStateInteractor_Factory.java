/*
 * Creates a MetaAdditionalItemStateInteractor on each get() call, passing it the
 * StringResourceWrapper that the stored provider returns at that moment.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaAdditionalItemStateInteractor_Factory implements Factory<MetaAdditionalItemStateInteractor> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public MetaAdditionalItemStateInteractor_Factory(
      Provider<StringResourceWrapper> mStringsProvider) {
    // The provider is stored without a null check, so a null argument surfaces only as a
    // NullPointerException in get().
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public MetaAdditionalItemStateInteractor get() {
    return new MetaAdditionalItemStateInteractor(mStringsProvider.get());
  }
}
