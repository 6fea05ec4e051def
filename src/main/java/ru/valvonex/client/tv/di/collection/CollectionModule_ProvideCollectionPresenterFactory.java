/*
 * Maps the CollectionPresenterImpl binding to the CollectionPresenter interface. Each get() pulls
 * an implementation from the injected provider, hands it to the module, and null-checks what comes
 * back. The factory stores only the module and the provider, so whether the same presenter is
 * reused depends on the provider it was given.
 */
package ru.valvonex.client.tv.di.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenter;
import ru.valvonex.client.tv.presentation.presenter.collection.CollectionPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionModule_ProvideCollectionPresenterFactory implements Factory<CollectionPresenter> {
  private final CollectionModule module;

  // Asked once per get(), so the implementation is built only on demand.
  private final Provider<CollectionPresenterImpl> collectionPresenterProvider;

  public CollectionModule_ProvideCollectionPresenterFactory(CollectionModule module,
      Provider<CollectionPresenterImpl> collectionPresenterProvider) {
    this.module = module;
    this.collectionPresenterProvider = collectionPresenterProvider;
  }

  @Override
  public CollectionPresenter get() {
    return provideCollectionPresenter(module, collectionPresenterProvider.get());
  }

  public static CollectionModule_ProvideCollectionPresenterFactory create(CollectionModule module,
      Provider<CollectionPresenterImpl> collectionPresenterProvider) {
    return new CollectionModule_ProvideCollectionPresenterFactory(module, collectionPresenterProvider);
  }

  // Can be called with a ready implementation to bypass the provider; a null from the module
  // throws NullPointerException.
  public static CollectionPresenter provideCollectionPresenter(CollectionModule instance,
      CollectionPresenterImpl presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionPresenter(presenter));
  }
}
