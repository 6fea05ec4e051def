/*
 * Creates a SimilarStateInteractor on each get() from a ContentParamsHolder and a
 * ResourcesWrapper, both fetched from providers captured by the static create method. Instances of
 * this factory are passed directly into SimilarBlockInteractor_Factory.create as its state
 * dependency.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.similar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarStateInteractor_Factory implements Factory<SimilarStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  private SimilarStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SimilarStateInteractor get() {
    // The holder is fetched before the resources wrapper, following left-to-right argument
    // evaluation, and nothing is kept between calls.
    return new SimilarStateInteractor(contentParamsHolderProvider.get(), resourcesProvider.get());
  }

  public static SimilarStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> resourcesProvider) {
    return new SimilarStateInteractor_Factory(contentParamsHolderProvider, resourcesProvider);
  }
}
