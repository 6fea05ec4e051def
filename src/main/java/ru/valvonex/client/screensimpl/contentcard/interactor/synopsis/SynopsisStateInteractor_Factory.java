/*
 * Creates SynopsisStateInteractor objects from a single provider for the content parameter holder.
 * get() reads that provider once and passes the value into a new instance.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.synopsis;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SynopsisStateInteractor_Factory implements Factory<SynopsisStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public SynopsisStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public SynopsisStateInteractor get() {
    // If the provider is null, this line throws a NullPointerException rather than the
    // constructor.
    return new SynopsisStateInteractor(contentParamsHolderProvider.get());
  }
}
