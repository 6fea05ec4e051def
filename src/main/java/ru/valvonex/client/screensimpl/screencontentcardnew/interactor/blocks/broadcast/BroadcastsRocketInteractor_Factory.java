/*
 * Supplies BroadcastsRocketInteractor objects, each wrapping the NewContentCardRocketInteractor
 * that its single provider returns at the moment get is called.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.broadcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BroadcastsRocketInteractor_Factory implements Factory<BroadcastsRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  private BroadcastsRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
  }

  // Builds a new interactor on every call; whether the wrapped NewContentCardRocketInteractor is
  // shared between calls depends only on the provider.
  @Override
  public BroadcastsRocketInteractor get() {
    return new BroadcastsRocketInteractor(contentCardRocketInteractorProvider.get());
  }

  // Only entry point, because the constructor is private; the provider is not called here.
  public static BroadcastsRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    return new BroadcastsRocketInteractor_Factory(contentCardRocketInteractorProvider);
  }
}
