/*
 * Dagger factory for ContentActionsInteractor with a single dependency, a
 * ContentNavigationInteractor provider. Each get() resolves that provider and returns a new
 * interactor.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentActionsInteractor_Factory implements Factory<ContentActionsInteractor> {
  public final Provider<ContentNavigationInteractor> mContentNavigationInteractorProvider;

  public ContentActionsInteractor_Factory(
      Provider<ContentNavigationInteractor> mContentNavigationInteractorProvider) {
    this.mContentNavigationInteractorProvider = mContentNavigationInteractorProvider;
  }

  @Override
  public ContentActionsInteractor get() {
    // The provider is queried on every call, not once when the factory is built.
    return new ContentActionsInteractor(mContentNavigationInteractorProvider.get());
  }
}
