/*
 * Assembles SynopsisBlockInteractor objects from four dependencies: the shared card-info
 * interactor, the synopsis state and rocket interactors, and the content parameter holder. Unlike
 * the rating block, no navigation dependency is involved. The constructor only records the
 * providers. get() pulls one value from each, in field order, and constructs a new block
 * interactor every time.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.synopsis;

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
public final class SynopsisBlockInteractor_Factory implements Factory<SynopsisBlockInteractor> {
  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<SynopsisStateInteractor> mStateInteractorProvider;

  public final Provider<SynopsisRocketInteractor> mRocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Parameter order matches the field order and the order used in get(). Reordering one without
   * the others would break the wiring.
   */
  public SynopsisBlockInteractor_Factory(
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<SynopsisStateInteractor> mStateInteractorProvider,
      Provider<SynopsisRocketInteractor> mRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    // Only references are stored here; no dependency is created until get().
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public SynopsisBlockInteractor get() {
    // The four values are handed over by position: info, state, rocket, params holder. This must
    // match the SynopsisBlockInteractor constructor.
    return new SynopsisBlockInteractor(
        mContentCardInfoInteractorProvider.get(),
        mStateInteractorProvider.get(),
        mRocketInteractorProvider.get(),
        contentParamsHolderProvider.get());
  }
}
