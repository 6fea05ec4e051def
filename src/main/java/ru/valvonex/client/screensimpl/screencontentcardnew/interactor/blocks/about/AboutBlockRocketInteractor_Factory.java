/*
 * Builds an AboutBlockRocketInteractor from two inputs. The first is the shared content-card
 * rocket interactor and the second is a string-resource wrapper, each behind a provider that
 * create stores. Each get call resolves both providers and constructs a new interactor.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.about;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutBlockRocketInteractor_Factory implements Factory {
  public final Provider contentCardRocketInteractorProvider;

  public final Provider stringsProvider;

  private AboutBlockRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public final Object get() {
    // The content-card rocket provider is read first, then the strings provider. A wrong type from
    // either one throws ClassCastException before any object is created.
    return new AboutBlockRocketInteractor((NewContentCardRocketInteractor) contentCardRocketInteractorProvider.get(), (StringResourceWrapper) stringsProvider.get());
  }

  public static AboutBlockRocketInteractor_Factory create(
      Provider contentCardRocketInteractorProvider,
      Provider stringsProvider) {
    // The providers are stored as given, with no null or type check. Errors from a bad provider
    // appear only when get is called.
    return new AboutBlockRocketInteractor_Factory(contentCardRocketInteractorProvider, stringsProvider);
  }
}
