/*
 * Assembles a LiveSearchCarouselInteractor from six providers: a PapirusPiviRepository, a
 * ContentRepository, a UserController, a StringResourceWrapper, a Navigator and a
 * VersionInfoProvider.Runner. A caller gets the factory through create, which keeps the providers
 * exactly as passed. Each get then queries all six providers and passes their values straight to
 * the interactor constructor. The result is a new interactor per call, and no state is shared
 * between calls beyond what the providers themselves return.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.modelrepository.rx.PapirusPiviRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveSearchCarouselInteractor_Factory implements Factory<LiveSearchCarouselInteractor> {
  public final Provider<PapirusPiviRepository> papirusPiviRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<VersionInfoProvider.Runner> versionInfoProvider;

  // The constructor is private so that create is the single entry point; both take the same six
  // providers in the same order.
  private LiveSearchCarouselInteractor_Factory(
      Provider<PapirusPiviRepository> papirusPiviRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    this.papirusPiviRepositoryProvider = papirusPiviRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.stringsProvider = stringsProvider;
    this.navigatorProvider = navigatorProvider;
    this.versionInfoProvider = versionInfoProvider;
  }

  @Override
  public final LiveSearchCarouselInteractor get() {
    // Providers are queried left to right in constructor order, so if one throws, the later ones
    // are never called and no interactor is built.
    return new LiveSearchCarouselInteractor(papirusPiviRepositoryProvider.get(), contentRepositoryProvider.get(), userControllerProvider.get(), stringsProvider.get(), navigatorProvider.get(), versionInfoProvider.get());
  }

  // This is the static counterpart of the constructor and adds no checks or defaults.
  public static LiveSearchCarouselInteractor_Factory create(
      Provider<PapirusPiviRepository> papirusPiviRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider,
      Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    return new LiveSearchCarouselInteractor_Factory(papirusPiviRepositoryProvider, contentRepositoryProvider, userControllerProvider, stringsProvider, navigatorProvider, versionInfoProvider);
  }
}
