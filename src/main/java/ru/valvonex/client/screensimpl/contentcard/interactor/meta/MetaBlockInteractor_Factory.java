/*
 * Supplies MetaBlockInteractor objects to Dagger by combining three dependencies: the shared
 * card-info interactor, the meta state interactor and the content parameter holder. The
 * constructor only stores the providers. Each get() asks every provider for a value and passes the
 * results into a new MetaBlockInteractor, so no instance is cached between calls.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.meta;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetaBlockInteractor_Factory implements Factory<MetaBlockInteractor> {
  /**
   * Fields are final and set once. A null provider is accepted here and only surfaces as a
   * NullPointerException when get() runs.
   */
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<MetaStateInteractor> mStateInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public MetaBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<MetaStateInteractor> mStateInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public MetaBlockInteractor get() {
    // The arguments follow the MetaBlockInteractor constructor order: info interactor, then state
    // interactor, then params holder.
    return new MetaBlockInteractor(
        mContentCardInfoInteractorProvider.get(),
        mStateInteractorProvider.get(),
        contentParamsHolderProvider.get());
  }
}
