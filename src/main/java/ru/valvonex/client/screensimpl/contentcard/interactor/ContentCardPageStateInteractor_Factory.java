/*
 * Supplies ContentCardPageStateInteractor objects, each constructed with the ContentParamsHolder
 * returned by the stored provider.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentCardPageStateInteractor_Factory implements Factory<ContentCardPageStateInteractor> {
  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  public ContentCardPageStateInteractor_Factory(
      Provider<ContentParamsHolder> mContentParamsHolderProvider) {
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
  }

  @Override
  public ContentCardPageStateInteractor get() {
    // The broadcast, cast and rocket interactors also receive a ContentParamsHolder. Whether they
    // all see one shared holder is decided by the provider, since this factory only forwards its
    // result.
    return new ContentCardPageStateInteractor(mContentParamsHolderProvider.get());
  }
}
