/*
 * Supplies the CollectionInfo held by CollectionModule. Each get() calls the module and checks the
 * result, so a null value fails with an exception instead of being injected.
 */
package ru.valvonex.client.tv.di.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.CollectionInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionModule_ProvideCollectionInfoFactory implements Factory<CollectionInfo> {
  private final CollectionModule module;

  public CollectionModule_ProvideCollectionInfoFactory(CollectionModule module) {
    this.module = module;
  }

  // No caching happens here. Repeated calls return whatever the module field holds, which is the
  // constructor argument.
  @Override
  public CollectionInfo get() {
    return provideCollectionInfo(module);
  }

  public static CollectionModule_ProvideCollectionInfoFactory create(CollectionModule module) {
    return new CollectionModule_ProvideCollectionInfoFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException when the provider method returns null.
  public static CollectionInfo provideCollectionInfo(CollectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionInfo());
  }
}
