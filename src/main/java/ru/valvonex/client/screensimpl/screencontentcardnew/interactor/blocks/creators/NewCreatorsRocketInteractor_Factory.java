/*
 * Builds a NewCreatorsRocketInteractor from a NewContentCardRocketInteractor provider and a
 * StringResourceWrapper provider kept in public final fields. It works the same way as
 * CollectionsRocketInteractor_Factory: each get call queries both providers once, in that order,
 * and returns a new interactor without caching.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.creators;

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
public final class NewCreatorsRocketInteractor_Factory implements Factory<NewCreatorsRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  // Private, so create is the only entry; nulls are not checked until get runs.
  private NewCreatorsRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public NewCreatorsRocketInteractor get() {
    // This interactor and CollectionsRocketInteractor each receive a
    // NewContentCardRocketInteractor through their own provider; they share one only if both
    // providers return the same object.
    return new NewCreatorsRocketInteractor(contentCardRocketInteractorProvider.get(), stringsProvider.get());
  }

  public static NewCreatorsRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new NewCreatorsRocketInteractor_Factory(contentCardRocketInteractorProvider, stringsProvider);
  }
}
