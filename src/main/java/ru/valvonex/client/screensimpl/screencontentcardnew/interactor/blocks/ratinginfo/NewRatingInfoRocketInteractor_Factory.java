/*
 * Dagger Factory for NewRatingInfoRocketInteractor, combining a NewContentCardRocketInteractor
 * with a StringResourceWrapper. The providers are set once through create. Each get reads both,
 * the content-card rocket interactor first and then strings, to build a new interactor. Because
 * this class is a Factory, NewRatingInfoBlockInteractor_Factory.create can take it as its rocket
 * source.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewRatingInfoRocketInteractor_Factory implements Factory<NewRatingInfoRocketInteractor> {
  public final Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  /**
   * Reached only through create. Neither provider is null-checked, so a missing one shows up as a
   * NullPointerException at get.
   */
  private NewRatingInfoRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public NewRatingInfoRocketInteractor get() {
    // Returns one new interactor per call. Any sharing of the wrapped values comes from the
    // providers, not from this factory.
    return new NewRatingInfoRocketInteractor(contentCardRocketInteractorProvider.get(), stringsProvider.get());
  }

  public static NewRatingInfoRocketInteractor_Factory create(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    return new NewRatingInfoRocketInteractor_Factory(contentCardRocketInteractorProvider, stringsProvider);
  }
}
