/*
 * Builds a CollectionsRocketInteractor from a NewContentCardRocketInteractor provider and a
 * StringResourceWrapper provider, both fixed at create time in public final fields. Each get call
 * queries the two providers once, in that order, and returns a new interactor without caching.
 * CollectionsBlockInteractor_Factory.create takes this factory directly as its rocket provider.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.collections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectionsRocketInteractor_Factory implements Factory<CollectionsRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Private, so create is the only entry; a null provider is not rejected here and only fails when
  // get runs.
  private CollectionsRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public CollectionsRocketInteractor get() {
    return new CollectionsRocketInteractor(contentCardRocketInteractorProvider.get(), stringsProvider.get());
  }

  public static CollectionsRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new CollectionsRocketInteractor_Factory(contentCardRocketInteractorProvider, stringsProvider);
  }
}
