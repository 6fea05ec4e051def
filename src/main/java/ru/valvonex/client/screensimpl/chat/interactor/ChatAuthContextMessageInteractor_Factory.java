/*
 * Supplies ChatAuthContextMessageInteractor objects to Dagger from one ResourcesWrapper provider,
 * which the constructor keeps unresolved. Every get() call asks the provider for a wrapper and
 * constructs a new interactor with it, so this factory caches no interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatAuthContextMessageInteractor_Factory implements Factory<ChatAuthContextMessageInteractor> {
  public final Provider<ResourcesWrapper> resourcesProvider;

  public ChatAuthContextMessageInteractor_Factory(
      Provider<ResourcesWrapper> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ChatAuthContextMessageInteractor get() {
    return new ChatAuthContextMessageInteractor(resourcesProvider.get());
  }
}
