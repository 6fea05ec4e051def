/*
 * Dagger-generated injector that fills the presenter's mPlayerAppDependencies field from a
 * provider; the presenter's dependencies are not set until injectMembers has run on that instance.
 */
package ru.valvonex.client.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.valvonex.client.player.di.PlayerAppDependencies;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerViewPresenterImpl_MembersInjector implements MembersInjector<PlayerViewPresenterImpl> {
  public final Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider;

  public PlayerViewPresenterImpl_MembersInjector(
      Provider<PlayerAppDependencies> mPlayerAppDependenciesProvider) {
    this.mPlayerAppDependenciesProvider = mPlayerAppDependenciesProvider;
  }

  @Override
  public void injectMembers(PlayerViewPresenterImpl instance) {
    // The provider is queried on every call, so whether each instance gets a shared or a fresh
    // object depends on how the binding is scoped.
    instance.mPlayerAppDependencies = mPlayerAppDependenciesProvider.get();
  }
}
