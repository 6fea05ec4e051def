/*
 * Supplies ChatRecyclerBatchGenerator objects to Dagger from one ResourcesWrapper provider, which
 * the constructor stores unresolved. Each get() call asks that provider for a wrapper and builds a
 * new generator around it, so generators are never reused by this factory.
 */
package ru.valvonex.client.screensimpl.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRecyclerBatchGenerator_Factory implements Factory<ChatRecyclerBatchGenerator> {
  public final Provider<ResourcesWrapper> mResourcesWrapperProvider;

  public ChatRecyclerBatchGenerator_Factory(
      Provider<ResourcesWrapper> mResourcesWrapperProvider) {
    this.mResourcesWrapperProvider = mResourcesWrapperProvider;
  }

  @Override
  public ChatRecyclerBatchGenerator get() {
    return new ChatRecyclerBatchGenerator(mResourcesWrapperProvider.get());
  }
}
