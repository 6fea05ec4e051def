/*
 * Builds NewEpisodesStateInteractor objects from five providers: content params holder, resources
 * wrapper, season buttons state interactor, app build configuration and an Android Context. create
 * captures them, and each get() fetches all five and constructs a new interactor, holding nothing
 * between calls.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewEpisodesStateInteractor_Factory implements Factory<NewEpisodesStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<SeasonButtonsStateInteractor> buttonsStateInteractorProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // The Context is injected without a qualifier, so whichever Context binding the component
  // supplies is used; this factory does not choose between kinds of context.
  public final Provider<Context> contextProvider;

  // Private; it stores the five providers as given and calls none of them.
  private NewEpisodesStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SeasonButtonsStateInteractor> buttonsStateInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<Context> contextProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.buttonsStateInteractorProvider = buttonsStateInteractorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  // Providers are asked in parameter order, left to right. If the context provider throws, for
  // instance, the four earlier providers have already been called but no interactor is returned.
  @Override
  public NewEpisodesStateInteractor get() {
    return new NewEpisodesStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get(), buttonsStateInteractorProvider.get(), appBuildConfigurationProvider.get(), contextProvider.get());
  }

  // Static entry point that wraps the providers; nothing is resolved until get() runs.
  public static NewEpisodesStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider,
      Provider<SeasonButtonsStateInteractor> buttonsStateInteractorProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<Context> contextProvider) {
    return new NewEpisodesStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider, buttonsStateInteractorProvider, appBuildConfigurationProvider, contextProvider);
  }
}
