/*
 * Builds MetaStateInteractor objects from two providers, one for the content parameter holder and
 * one for string resources. Neither provider is touched until get(), which takes one value from
 * each and returns a fresh interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.meta;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaStateInteractor_Factory implements Factory<MetaStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * The constructor does no checks or lookups, so creating the factory costs nothing and cannot
   * fail on its own.
   */
  public MetaStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public MetaStateInteractor get() {
    // The params holder goes first and the strings second, matching the constructor's parameter
    // order.
    return new MetaStateInteractor(contentParamsHolderProvider.get(), mStringsProvider.get());
  }
}
