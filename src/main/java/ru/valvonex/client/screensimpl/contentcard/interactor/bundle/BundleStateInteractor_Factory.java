/*
 * Produces a BundleStateInteractor from the content parameters holder and a string resource
 * wrapper. Both are resolved through providers only when get() is called.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle;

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
public final class BundleStateInteractor_Factory implements Factory<BundleStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public BundleStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public BundleStateInteractor get() {
    // Nothing is cached here, so each call yields a new interactor. The bundle block factory
    // consumes the same ContentParamsHolder provider type.
    return new BundleStateInteractor(contentParamsHolderProvider.get(), mStringsProvider.get());
  }
}
