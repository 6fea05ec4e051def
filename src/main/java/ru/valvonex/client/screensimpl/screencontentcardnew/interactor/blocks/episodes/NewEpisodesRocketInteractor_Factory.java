/*
 * Builds NewEpisodesRocketInteractor objects from four providers: the content card rocket
 * interactor, the subscribe data interactor, a resources wrapper and the content params holder.
 * The providers are captured by create and queried on each get(), which constructs a fresh
 * interactor every time.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEpisodesRocketInteractor_Factory implements Factory<NewEpisodesRocketInteractor> {
  // Each field feeds one constructor parameter of NewEpisodesRocketInteractor in the same order.
  // The resources provider supplies a ResourcesWrapper.
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<SubscribeDataInteractor> subscribeDataInteractorProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  // Private, so create is the only way to build this factory; no provider is called here.
  private NewEpisodesRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.subscribeDataInteractorProvider = subscribeDataInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  // Providers are queried left to right. For example, a failure in the subscribe data provider
  // leaves the resources and params providers uncalled, and nothing is returned.
  @Override
  public NewEpisodesRocketInteractor get() {
    return new NewEpisodesRocketInteractor(contentCardRocketInteractorProvider.get(), subscribeDataInteractorProvider.get(), resourcesProvider.get(), contentParamsHolderProvider.get());
  }

  // Only wraps the four providers; resolving them waits until get().
  public static NewEpisodesRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<SubscribeDataInteractor> subscribeDataInteractorProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    return new NewEpisodesRocketInteractor_Factory(contentCardRocketInteractorProvider, subscribeDataInteractorProvider, resourcesProvider, contentParamsHolderProvider);
  }
}
