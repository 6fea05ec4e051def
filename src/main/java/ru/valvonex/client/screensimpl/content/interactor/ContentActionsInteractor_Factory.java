/*
 * Dagger factory for ContentActionsInteractor whose only dependency is a
 * ContentNavigationInteractor: get() fetches one from the provider and constructs a new actions
 * interactor on every call, and newInstance does the same with a navigation interactor the caller
 * supplies.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ContentActionsInteractor_Factory implements Factory<ContentActionsInteractor> {
  public final Provider<ContentNavigationInteractor> mContentNavigationInteractorProvider;

  public ContentActionsInteractor_Factory(
      Provider<ContentNavigationInteractor> mContentNavigationInteractorProvider) {
    this.mContentNavigationInteractorProvider = mContentNavigationInteractorProvider;
  }

  @Override
  public ContentActionsInteractor get() {
    // Nothing is cached between calls, so sharing one instance depends on how the provider and
    // this factory are wrapped.
    return newInstance(mContentNavigationInteractorProvider.get());
  }

  public static ContentActionsInteractor_Factory create(
      Provider<ContentNavigationInteractor> mContentNavigationInteractorProvider) {
    return new ContentActionsInteractor_Factory(mContentNavigationInteractorProvider);
  }

  public static ContentActionsInteractor newInstance(
      ContentNavigationInteractor mContentNavigationInteractor) {
    return new ContentActionsInteractor(mContentNavigationInteractor);
  }
}
