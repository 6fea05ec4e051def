/*
 * Dagger Factory for MainAudioBlockStateInteractor, fed by a ContentParamsHolder provider and a
 * ResourcesWrapper provider. MainAudioBlockInteractor_Factory.create takes this concrete type as
 * its state source, so each MainAudioBlockInteractor built there triggers one get here.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainAudioBlockStateInteractor_Factory implements Factory<MainAudioBlockStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  /**
   * Only create calls this. The providers are stored unchecked, so a null one fails later, at get.
   */
  private MainAudioBlockStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainAudioBlockStateInteractor get() {
    // Reads the params holder first, then resources, and builds a fresh interactor each time.
    return new MainAudioBlockStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get());
  }

  public static MainAudioBlockStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new MainAudioBlockStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
  }
}
